/*
 * Response subtype that wraps one LessonlistRltData as rlt_data, which is null until setRlt_data
 * assigns it.
 */
package com.lanmetro.pbook.bean.course;

import com.lanmetro.pbook.bean.Response;

// 课程列表
public class Ans4Lessonlist extends Response {

	private LessonlistRltData rlt_data;

	public LessonlistRltData getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(LessonlistRltData rlt_data) {
		this.rlt_data = rlt_data;
	}

}
