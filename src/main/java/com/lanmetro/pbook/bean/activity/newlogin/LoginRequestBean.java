/*
 * A request for name-and-password login at NET_TYPE, with its reply read as LoginResultBean. The
 * constructor sets only the version, platform and encryption fields. login_name, password and
 * timestamp stay null until the caller sets them, and all three are plain strings passed through
 * as given.
 */
package com.lanmetro.pbook.bean.activity.newlogin;

import com.lanmetro.pbook.bean.Request;

import app.stats.StatisHelper;

public class LoginRequestBean extends Request {

	public static final String NET_TYPE = "user/login.json";

	private String login_name, password, timestamp;

	public LoginRequestBean() {
		initNetConfig(LoginRequestBean.class, LoginResultBean.class, NET_TYPE);
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	public String getLogin_name() {
		return login_name;
	}

	public String getPassword() {
		return password;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setLogin_name(String login_name) {
		this.login_name = login_name;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

}
