/*
 * Answer holding a list of homework courses, each a course id and name in
 * HomeworkCourselistRltData.
 */
package com.lanmetro.pbook.bean.course.homework;

import com.lanmetro.pbook.bean.Response;
import java.util.List;

public class Ans4homeworkcourselistBean extends Response {

	/**
	 * Null if it was never filled.
	 */
	private List<HomeworkCourselistRltData> rlt_data;

	public List<HomeworkCourselistRltData> getRlt_data() {
		return rlt_data;
	}
}
