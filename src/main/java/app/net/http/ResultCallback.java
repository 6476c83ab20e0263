package app.net.http;

import com.google.gson.JsonObject;
import com.lidroid.xutils.exception.HttpException;

/**
 * 请求结果回调接口
 */
public interface ResultCallback {	
	/**
	 * 成功
	 * @param object 响应数据
	 */
	void success(JsonObject object);
	
	/**
	 * 成功，附带原始响应文本
	 * @param object 响应数据，可能为空
	 * @param tip 原始响应文本
	 */
	void success(JsonObject object, String tip);
	
	/**
	 * 网络错误
	 * @param e 异常
	 * @param msg 错误信息
	 */
	void error(HttpException e, String msg);
		
	/**
	 * 请求失败
	 * @param msg 失败信息
	 */
	void failure(String msg);
}
