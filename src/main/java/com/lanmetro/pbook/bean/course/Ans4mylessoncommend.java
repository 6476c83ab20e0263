/*
 * Response subtype whose rlt_data is a plain list of Mylessoncommendinfo entries and stays null
 * until setRlt_data is called.
 */
package com.lanmetro.pbook.bean.course;

import com.lanmetro.pbook.bean.Response;

import java.util.List;

public class Ans4mylessoncommend extends Response {
	private List<Mylessoncommendinfo> rlt_data;

	public List<Mylessoncommendinfo> getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(List<Mylessoncommendinfo> rlt_data) {
		this.rlt_data = rlt_data;
	}

}
