/*
 * Request for homework on a course step, sent to the gethomework path and answered by
 * Ans4Gethomework, whose isEmptyData reports an empty result. The constructor sets the current
 * customer id, the version, the platform type and a "0" encryption flag. course_id, step_id and
 * student_cust_id stay null until set.
 */
package com.lanmetro.pbook.bean.course;

import com.lanmetro.pbook.bean.Request;

import app.helpers.CommonUtils;

import app.stats.StatisHelper;

public class Ask4gethomework extends Request {
	public static final String NET_TYPE = "/course/gethomework.json";

	private String customer_id;
	private String course_id;
	private String step_id;
	/**
	 * Kept apart from customer_id, which the constructor fills from the app helper, while this id
	 * is set only by the caller.
	 */
	private String student_cust_id;

	public Ask4gethomework() {
		initNetConfig(Ask4gethomework.class,
				Ans4Gethomework.class, NET_TYPE);
		this.customer_id = CommonUtils.appHelper.getCustomerId();
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	public String getCourse_id() {
		return course_id;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getStep_id() {
		return step_id;
	}

	public String getStudent_cust_id() {
		return student_cust_id;
	}

	public void setCourse_id(final String course_id) {
		this.course_id = course_id;
	}

	public void setCustomer_id(final String customer_id) {
		this.customer_id = customer_id;
	}

	public void setStep_id(final String step_id) {
		this.step_id = step_id;
	}

	public void setStudent_cust_id(final String student_cust_id) {
		this.student_cust_id = student_cust_id;
	}

}
