/*
 * Read-only step summary: lesson, period and step ids, step name and picture, and step_status as a
 * String. MusicCourseListBean holds a list of these.
 */
package com.lanmetro.pbook.bean.course;

import java.io.Serializable;

public class StepLessBean implements Serializable {

	private String lesson_id;
	private String period_id;
	private String step_id;
	private String step_name;
	private String step_pic;
	private String step_status;

	public String getLesson_id() {
		return lesson_id;
	}

	public String getPeriod_id() {
		return period_id;
	}

	public String getStep_id() {
		return step_id;
	}

	public String getStep_name() {
		return step_name;
	}

	public String getStep_pic() {
		return step_pic;
	}

	public String getStep_status() {
		return step_status;
	}
}
