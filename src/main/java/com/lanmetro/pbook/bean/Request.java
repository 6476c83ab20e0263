/*
 * Abstract base for outgoing request beans, holding OS type, version, an encryption flag and a
 * secret. The secret carries Ignore, so JsonManage neither writes it into request JSON nor reads
 * it back, and it lives only in the object.
 */
package com.lanmetro.pbook.bean;

import com.lanmetro.pbook.bean.activity.netaskans.AbsNetConfigBean;

public abstract class Request extends AbsNetConfigBean {

    /**系统类型**/ private String os_type;
	/**版本信息**/   private String version;
	/**是否加密**/   private String is_encrypt;
	/**加密Key**/   @Ignore private String secret;
	
	
	public String getIs_encrypt() {
		return is_encrypt;
	}

	
	
	public String getOs_type() {
		return os_type;
	}

	
	
	public String getSecret() {
		return secret;
	}
	
	
	
	public String getVersion() {
		return version;
	}

	
	
	public void setIs_encrypt(String is_encrypt) {
		this.is_encrypt = is_encrypt;
	}
	
	
	
	public void setOs_type(String os_type) {
		this.os_type = os_type;
	}
	
	
	
	public void setSecret(String secret) {
		this.secret = secret;
	}
	
	
	
	public void setVersion(String version) {
		this.version = version;
	}
}
