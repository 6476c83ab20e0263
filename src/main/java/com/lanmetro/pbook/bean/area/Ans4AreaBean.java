/*
 * Response whose rlt_data is an Ans4AreaRltData payload.
 */
package com.lanmetro.pbook.bean.area;

import com.lanmetro.pbook.bean.Response;

public class Ans4AreaBean extends Response {

	private Ans4AreaRltData rlt_data;

	public Ans4AreaRltData getRlt_data() {
		return rlt_data;
	}
}
