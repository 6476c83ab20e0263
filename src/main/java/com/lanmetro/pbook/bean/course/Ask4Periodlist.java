/*
 * Request naming a course, a lesson and a customer to fetch periods for. None of the three ids is
 * filled automatically, since there is no constructor of its own, so each stays null until its
 * setter runs.
 */
package com.lanmetro.pbook.bean.course;

import com.lanmetro.pbook.bean.Request;

//课时
public class Ask4Periodlist extends Request{
	
	private String course_id;
	private String customer_id;
	private String lesson_id;
	
	public String getCourse_id() {
		return course_id;
	}
	public String getCustomer_id() {
		return customer_id;
	}
	public String getLesson_id() {
		return lesson_id;
	}
	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
	public void setLesson_id(String lesson_id) {
		this.lesson_id = lesson_id;
	}
	
	

}
