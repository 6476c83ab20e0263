/*
 * A Response whose rlt_data is a LoginBackVo, exposed through a getter only.
 */
package com.lanmetro.pbook.bean.response;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.entity.LoginBackVo;

public class PhotoResponse extends Response {

	private LoginBackVo rlt_data;

	public LoginBackVo getRlt_data() {
		return rlt_data;
	}
}
