/*
 * A Response whose rlt_data is typed as UnlockSubmitRequest, a request-package class, with only a
 * getter.
 */
package com.lanmetro.pbook.bean.response;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.request.UnlockSubmitRequest;

public class UnlockResponse extends Response {

	private UnlockSubmitRequest rlt_data;

	public UnlockSubmitRequest getRlt_data() {
		return rlt_data;
	}
}
