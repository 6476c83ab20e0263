package com.lanmetro.pbook.bean.course;

import java.io.Serializable;

public class Courselistinfo implements Serializable {

	private String course_id;
	private String course_list_pic;
	private String course_name;
	private String course_order_status;
	private String course_status;

	public String getCourse_id() {
		return course_id;
	}

	public String getCourse_list_pic() {
		return course_list_pic;
	}

	public String getCourse_name() {
		return course_name;
	}

	public String getCourse_order_status() {
		return course_order_status;
	}

	public String getCourse_status() {
		return course_status;
	}
}
