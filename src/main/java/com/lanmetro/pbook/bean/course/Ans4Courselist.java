/*
 * Response subtype that wraps a single CourselistRltData in rlt_data, which stays null until set.
 */
package com.lanmetro.pbook.bean.course;

import com.lanmetro.pbook.bean.Response;

public class Ans4Courselist extends Response {

	private CourselistRltData rlt_data;

	public CourselistRltData getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(CourselistRltData rlt_data) {
		this.rlt_data = rlt_data;
	}

}
