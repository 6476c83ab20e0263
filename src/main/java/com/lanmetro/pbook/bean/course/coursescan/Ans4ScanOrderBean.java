/*
 * Answer to a scan order that extends Response with an rlt_data payload of a course id, a course
 * name and a show_lesson value.
 */
package com.lanmetro.pbook.bean.course.coursescan;

import com.lanmetro.pbook.bean.Response;

public class Ans4ScanOrderBean extends Response {

	/**
	 * Null until filled from outside, since this class has no setter for it.
	 */
	private RltData rlt_data;

	public RltData getRlt_data() {
		return rlt_data;
	}

	public static class RltData {
		private String course_id;
		private String course_name;
		private String show_lesson;

		public String getCourse_id() {
			return course_id;
		}

		public String getCourse_name() {
			return course_name;
		}

		public String getShow_lesson() {
			return show_lesson;
		}
	}
}
