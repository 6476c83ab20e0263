/*
 * One course row in the course list: id, name, order status, square picture, course status,
 * percent, period name and show_lesson. All are strings with getters only.
 */
package com.lanmetro.pbook.bean.course.mycourselist2;

import java.io.Serializable;

public class Mycourselist2ItemBean implements Serializable {

	private String course_id;
	private String course_name;
	private String course_order_status;
	private String course_square_pic;
	private String course_status;
	/**
	 * Percent is a string, so any arithmetic needs the caller to parse it and to handle null or
	 * non-numeric text.
	 */
	private String percent;
	private String period_name;
	private String show_lesson;

	public String getCourse_id() {
		return course_id;
	}

	public String getCourse_name() {
		return course_name;
	}

	public String getCourse_order_status() {
		return course_order_status;
	}

	public String getCourse_square_pic() {
		return course_square_pic;
	}

	public String getCourse_status() {
		return course_status;
	}

	public String getPercent() {
		return percent;
	}

	public String getPeriod_name() {
		return period_name;
	}

	public String getShow_lesson() {
		return show_lesson;
	}
}
