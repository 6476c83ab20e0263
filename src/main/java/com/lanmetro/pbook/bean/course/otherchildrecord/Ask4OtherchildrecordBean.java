/*
 * Request for other children's records, scoped by course, customer and step ids. Each setter
 * stores its value as given.
 */
package com.lanmetro.pbook.bean.course.otherchildrecord;

import com.lanmetro.pbook.bean.Request;

public class Ask4OtherchildrecordBean extends Request {

	private String course_id;
	private String customer_id;
	private String step_id;

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setStep_id(String step_id) {
		this.step_id = step_id;
	}
}
