/*
 * Response whose rlt_data is an Ans4scancoursebookRltData payload.
 */
package com.lanmetro.pbook.bean.activity.scancoursebook;

import com.lanmetro.pbook.bean.Response;

public class Ans4scancoursebookBean extends Response {

	private Ans4scancoursebookRltData rlt_data;

	public Ans4scancoursebookRltData getRlt_data() {
		return rlt_data;
	}
}
