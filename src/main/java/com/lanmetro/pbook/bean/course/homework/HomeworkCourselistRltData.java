/*
 * One homework course entry: an id and a name, read only, since no setters exist.
 */
package com.lanmetro.pbook.bean.course.homework;

import java.io.Serializable;

public class HomeworkCourselistRltData implements Serializable {

	private String course_id;
	private String course_name;

	public String getCourse_id() {
		return course_id;
	}

	public String getCourse_name() {
		return course_name;
	}
}
