/*
 * A Response holding one SitequeryRltData as rlt_data, with a setter so that a caller can replace
 * it after the response is built.
 */
package com.lanmetro.pbook.bean.response;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.data.SitequeryRltData;

public class SitequeryResponse extends Response {

	private SitequeryRltData rlt_data;

	public SitequeryRltData getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(SitequeryRltData rlt_data) {
		this.rlt_data = rlt_data;
	}
}
