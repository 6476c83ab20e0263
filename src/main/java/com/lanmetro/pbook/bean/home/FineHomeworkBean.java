/*
 * One fine homework entry: color, course name, customer name and photo, lesson name, review times
 * and share id, all strings.
 */
package com.lanmetro.pbook.bean.home;

import java.io.Serializable;

public class FineHomeworkBean implements Serializable {

	private String color;
	private String course_name;
	private String customer_name;
	private String customer_photo;
	private String lesson_name;
	private String review_times;
	private String share_id;

	public String getColor() {
		return color;
	}

	public String getCourse_name() {
		return course_name;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public String getCustomer_photo() {
		return customer_photo;
	}

	public String getLesson_name() {
		return lesson_name;
	}

	public String getReview_times() {
		return review_times;
	}

	/**
	 * The only setter, so review_times is the one field callers can change in place. The count
	 * stays text, so changing it as a number needs parsing and formatting.
	 */
	public void setReview_times(String review_times) {
		this.review_times = review_times;
	}

	public String getShare_id() {
		return share_id;
	}
}
