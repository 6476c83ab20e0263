/*
 * Request fields for a scan order: a coupon code string, a course id and a customer id, each set
 * by its own setter.
 */
package com.lanmetro.pbook.bean.course.coursescan;

import com.lanmetro.pbook.bean.Request;

public class Ask4ScanOrderBean extends Request {

	/**
	 * Stored as given, with no trimming or check.
	 */
	private String coupon_code_str;
	private String course_id;
	private String customer_id;

	public void setCoupon_code_str(String coupon_code_str) {
		this.coupon_code_str = coupon_code_str;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
}
