/*
 * Request for the homework period list that names the course and the customer by id through two
 * setters.
 */
package com.lanmetro.pbook.bean.course.homeworkperiodlist;

import com.lanmetro.pbook.bean.Request;

public class Ask4hperiodlistBean extends Request {

	private String course_id;
	private String customer_id;

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
}
