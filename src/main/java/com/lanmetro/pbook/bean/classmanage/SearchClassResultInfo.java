/*
 * Class found by a code search: its id, name and description, the courses it includes as nested
 * CourseInfo rows, and two order condition strings, current and original, kept side by side.
 */
package com.lanmetro.pbook.bean.classmanage;

import java.io.Serializable;
import java.util.List;

public class SearchClassResultInfo implements Serializable {

	private String class_desc;
	private String class_id;
	private String class_name;
	private List<CourseInfo> course_list;
	private String order_condition;
	private String original_order_condition;

	public String getClass_desc() {
		return class_desc;
	}

	public String getClass_id() {
		return class_id;
	}

	public String getClass_name() {
		return class_name;
	}

	public List<CourseInfo> getCourse_list() {
		return course_list;
	}

	public String getOrder_condition() {
		return order_condition;
	}

	public String getOriginal_order_condition() {
		return original_order_condition;
	}

	/**
	 * Per course only the name and square picture are carried; no course id is available here.
	 */
	public static class CourseInfo implements Serializable {
		private String course_name;
		private String course_square_pic;

		public String getCourse_name() {
			return course_name;
		}

		public String getCourse_square_pic() {
			return course_square_pic;
		}
	}
}
