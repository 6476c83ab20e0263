/*
 * A request that asks NET_TYPE to send a code to customer_phone, with its reply read as the
 * generic CommonResultBean. The constructor sets version, platform, encryption and a default
 * send_type, so a caller normally supplies only the phone number.
 */
package com.lanmetro.pbook.bean.activity.newlogin;

import com.lanmetro.pbook.bean.Request;
import com.lanmetro.pbook.bean.classmanage.CommonResultBean;

import app.stats.StatisHelper;

public class VerificationCodeRequestBean extends Request {

	public static final String NET_TYPE = "user/sendcode.json";

	private String customer_phone, send_type;

	public VerificationCodeRequestBean() {
		initNetConfig(VerificationCodeRequestBean.class, CommonResultBean.class, NET_TYPE);
		setVersion(StatisHelper.getVersion()); // 版本号
		setOs_type(StatisHelper.platformType); // 操作系统
		setIs_encrypt("0"); // 不加密
		// Because the constructor runs first, a caller can still override this default with
		// setSend_type after construction.
		setSend_type("4");
	}

	public String getCustomer_phone() {
		return customer_phone;
	}

	public String getSend_type() {
		return send_type;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public void setSend_type(String send_type) {
		this.send_type = send_type;
	}
}
