/*
 * Abstract base for reply beans with two result pairs, rltCode/rltMsg and rlt_code/rlt_msg. The
 * presets (0, a success message, "00", empty text) remain for any key absent from the JSON when
 * Gson builds the subclass through its no-argument constructor.
 */
package com.lanmetro.pbook.bean;

import com.lanmetro.pbook.bean.activity.netaskans.AbsNetConfigBean;

public abstract class Response extends AbsNetConfigBean {
	
	private String request = "/security/getSeed.json";  //请求的接口
	private int rltCode = 0;    //返回码
	private String rltMsg = "处理成功";  //返回描述
	private String rlt_code = "00";    //  00--互联网服务调用正常返回
	private String rlt_msg = "";  //互联网服务返回错误描述
    
	
	
	/**
	 * Alias of getRltMsg that returns the same rltMsg field.
	 */
	public String getMessage() {
		return rltMsg;
	}
	
	
	public String getRequest() {
		return request;
	}
	
	public int getRltCode() {
		return rltCode;
	}

	public String getRltMsg() {
		return rltMsg;
	}
	
	public String getRlt_code() {
		return rlt_code;
	}
	
	
	public String getRlt_msg() {
		return rlt_msg;
	}
	
	
	public void setRequest(String request) {
		this.request = request;
	}
   
    public void setRltCode(int rltCode) {
		this.rltCode = rltCode;
	}
   
    public void setRltMsg(String rltMsg) {
		this.rltMsg = rltMsg;
	}
    
    
    
    
    public void setRlt_code(String rlt_code) {
		this.rlt_code = rlt_code;
	}
    
    
    
    public void setRlt_msg(String rlt_msg) {
		this.rlt_msg = rlt_msg;
	}
}
