/*
 * A Response holding one PapercommentRltData as rlt_data, with a setter so that a caller can
 * replace it after the response is built.
 */
package com.lanmetro.pbook.bean.response;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.data.PapercommentRltData;

public class PapercommentResponse extends Response {

	private PapercommentRltData rlt_data;

	public PapercommentRltData getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(PapercommentRltData rlt_data) {
		this.rlt_data = rlt_data;
	}
}
