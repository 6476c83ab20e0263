/*
 * Answer for hot courses that reuses CourselistRltData as its payload.
 */
package com.lanmetro.pbook.bean.home;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.course.CourselistRltData;

public class Ans4HotCourseListBean extends Response {

	private CourselistRltData rlt_data;

	public CourselistRltData getRlt_data() {
		return rlt_data;
	}
}
