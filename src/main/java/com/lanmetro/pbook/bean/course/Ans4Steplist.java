/*
 * Response subtype whose rlt_data is a list of Stepinfo entries and stays null until setRlt_data
 * is called.
 */
package com.lanmetro.pbook.bean.course;

import com.lanmetro.pbook.bean.Response;

import java.util.List;

public class Ans4Steplist extends Response {

	private List<Stepinfo> rlt_data;

	public List<Stepinfo> getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(List<Stepinfo> rlt_data) {
		this.rlt_data = rlt_data;
	}

}
