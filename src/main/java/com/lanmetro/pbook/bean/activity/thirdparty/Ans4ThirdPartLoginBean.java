/*
 * Response to a third-party login request; rlt_data carries the LoginBackVo result alongside the
 * fields of the Response base.
 */
package com.lanmetro.pbook.bean.activity.thirdparty;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.entity.LoginBackVo;

public class Ans4ThirdPartLoginBean extends Response {

	private LoginBackVo rlt_data;

	public LoginBackVo getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(LoginBackVo Loginback) {
		this.rlt_data = Loginback;
	}

}
