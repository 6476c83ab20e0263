/*
 * A request to log in with a phone number and a check code, sent to NET_TYPE. Its reply is read as
 * LoginResultBean, the same reply type that LoginRequestBean uses. The constructor fills the
 * platform, version and encryption fields, and callers set customer_phone and check_code.
 */
package com.lanmetro.pbook.bean.activity.newlogin;

import com.lanmetro.pbook.bean.Request;

import app.stats.StatisHelper;

public class Ask4PhoneLoginBean extends Request {


	public static final String NET_TYPE = "/user/phonelogin.json";

	private String customer_phone, check_code;

	public Ask4PhoneLoginBean() {
		initNetConfig(Ask4PhoneLoginBean.class, LoginResultBean.class, NET_TYPE);
		setOs_type(StatisHelper.platformType);
		setVersion(StatisHelper.getVersion());
		setIs_encrypt("0");
	}

	public String getCheck_code() {
		return check_code;
	}

	public String getCustomer_phone() {
		return customer_phone;
	}

	public void setCheck_code(String check_code) {
		this.check_code = check_code;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

}
