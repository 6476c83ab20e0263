/*
 * Payload for a scanned course book: the course, lesson, period and step ids, the course and
 * period names, and a step type. All values are Strings with getters only.
 */
package com.lanmetro.pbook.bean.activity.scancoursebook;

import java.io.Serializable;

public class Ans4scancoursebookRltData implements Serializable {

	private String course_id;
	private String course_name;
	private String lesson_id;
	private String period_id;
	private String period_name;
	private String show_lesson;
	private String step_id;
	private String step_type;

	public String getCourse_id() {
		return course_id;
	}

	public String getCourse_name() {
		return course_name;
	}

	public String getLesson_id() {
		return lesson_id;
	}

	public String getPeriod_id() {
		return period_id;
	}

	public String getPeriod_name() {
		return period_name;
	}

	/**
	 * show_lesson is a String. Nothing here interprets it as a boolean.
	 */
	public String getShow_lesson() {
		return show_lesson;
	}

	public String getStep_id() {
		return step_id;
	}

	public String getStep_type() {
		return step_type;
	}
}
