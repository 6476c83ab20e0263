/*
 * Reply type shared by the password login and phone login requests; rlt_data carries the returned
 * LoginBackVo.
 */
package com.lanmetro.pbook.bean.activity.newlogin;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.entity.LoginBackVo;

public class LoginResultBean extends Response {

	private LoginBackVo rlt_data;

	public LoginBackVo getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(LoginBackVo rlt_data) {
		this.rlt_data = rlt_data;
	}

}
