/*
 * Response subtype that wraps one GetmycoursehomeworkRltData in rlt_data, which stays null until
 * setRlt_data assigns it.
 */
package com.lanmetro.pbook.bean.course;

import com.lanmetro.pbook.bean.Response;

public class Ans4getmycoursehomework extends Response {
	private GetmycoursehomeworkRltData rlt_data;

	public GetmycoursehomeworkRltData getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(GetmycoursehomeworkRltData rlt_data) {
		this.rlt_data = rlt_data;
	}

	

}
