/*
 * Request for one step model, sent to the stepmodel path with Ans4Stepmodel as the reply type. The
 * constructor fills the current customer id, the version, the platform type and a "0" encryption
 * flag. Callers supply step_id and step_type, and student_cust_id when needed.
 */
package com.lanmetro.pbook.bean.course;

import com.lanmetro.pbook.bean.Request;

import app.helpers.CommonUtils;

import app.stats.StatisHelper;

public class Ask4Stepmodel extends Request {
	public static final String NET_TYPE = "/course/stepmodel.json";
	private String customer_id;
	private String step_id;
	private String step_type;
	/**
	 * Kept apart from customer_id: the constructor fills customer_id from the app helper, while
	 * this id is set only by the caller.
	 */
	private String student_cust_id;

	public Ask4Stepmodel() {
		initNetConfig(Ask4Stepmodel.class,
				Ans4Stepmodel.class, NET_TYPE);
		// Assigned straight to the field rather than through setCustomer_id, and a later call to
		// the setter still overrides it.
		this.customer_id = CommonUtils.appHelper.getCustomerId();
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getStep_id() {
		return step_id;
	}

	public String getStep_type() {
		return step_type;
	}

	public String getStudent_cust_id() {
		return student_cust_id;
	}

	public void setCustomer_id(final String customer_id) {
		this.customer_id = customer_id;
	}

	public void setStep_id(final String step_id) {
		this.step_id = step_id;
	}

	public void setStep_type(final String step_type) {
		this.step_type = step_type;
	}

	public void setStudent_cust_id(final String student_cust_id) {
		this.student_cust_id = student_cust_id;
	}

}
