/*
 * Reply type bound by Ask4submithomework, whose rlt_data is a bare String rather than a nested
 * bean.
 */
package com.lanmetro.pbook.bean.course;

import com.lanmetro.pbook.bean.Response;

public class Ans4submithomework extends Response {
	private String rlt_data;

	public String getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(final String rlt_data) {
		this.rlt_data = rlt_data;
	}

}
