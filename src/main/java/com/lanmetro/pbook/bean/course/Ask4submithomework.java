/*
 * Request that submits homework for a course step to the submithomework path, with
 * Ans4submithomework, whose result is a bare String, as the reply. The constructor fills the
 * current customer id, the version, the platform type and a "0" encryption flag. Callers set the
 * course, the step, the scores and the auto-comment flag.
 */
package com.lanmetro.pbook.bean.course;

import com.lanmetro.pbook.bean.Request;

import app.helpers.CommonUtils;

import app.stats.StatisHelper;

public class Ask4submithomework extends Request {

	public static final String NET_TYPE = "/course/submithomework.json";
	private String customer_id;
	private String step_id;
	private String course_id;
	/**
	 * All scores travel as a single String, and any structure inside it is built by the caller,
	 * not here.
	 */
	private String step_properties_scores;
	/**
	 * A text flag rather than a boolean, and null until setIs_autocomment is called.
	 */
	private String is_autocomment;

	public Ask4submithomework() {

		initNetConfig(Ask4submithomework.class,
				Ans4submithomework.class, NET_TYPE);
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

	public String getIs_autocomment() {
		return is_autocomment;
	}

	public String getStep_id() {
		return step_id;
	}

	public String getStep_properties_scores() {
		return step_properties_scores;
	}

	public void setCourse_id(final String course_id) {
		this.course_id = course_id;
	}

	public void setCustomer_id(final String customer_id) {
		this.customer_id = customer_id;
	}

	public void setIs_autocomment(final String is_autocomment) {
		this.is_autocomment = is_autocomment;
	}

	public void setStep_id(final String step_id) {
		this.step_id = step_id;
	}

	public void setStep_properties_scores(final String step_properties_scores) {
		this.step_properties_scores = step_properties_scores;
	}

}
