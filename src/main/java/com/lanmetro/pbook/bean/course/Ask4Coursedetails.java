/*
 * Request carrying a course id and a customer id for course details, and since neither is filled
 * automatically, both stay null until their setters run.
 */
package com.lanmetro.pbook.bean.course;

import com.lanmetro.pbook.bean.Request;

//课程详情
public class Ask4Coursedetails extends Request{
	
	private String course_id;
	private String customer_id;
	
	public String getCourse_id() {
		return course_id;
	}
	public String getCustomer_id() {
		return customer_id;
	}
	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
	
	

}
