/*
 * A request to NET_TYPE that carries a new name and age for a student identified by order_id, with
 * its reply read as the generic CommonResultBean. The constructor fills the customer id, version,
 * platform and encryption, and callers set order_id, student_name and student_age.
 */
package com.lanmetro.pbook.bean.activity.office;

import com.lanmetro.pbook.bean.Request;
import com.lanmetro.pbook.bean.classmanage.CommonResultBean;

import app.helpers.CommonUtils;

import app.stats.StatisHelper;

public class ModifyStudentInfoRequestBean extends Request {

	public static final String NET_TYPE = "/org/leader/classstudentedit.json";

	/**
	 * student_age is held as a string like the other fields, so the caller must convert a numeric
	 * age first; for example, 8 is passed as "8".
	 */
	private String customer_id, order_id, student_age, student_name;

	public ModifyStudentInfoRequestBean() {
		initNetConfig(ModifyStudentInfoRequestBean.class, CommonResultBean.class, NET_TYPE);
		setVersion(StatisHelper.getVersion());
		setCustomer_id(CommonUtils.appHelper.getCustomerId());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getStudent_age() {
		return student_age;
	}

	public String getStudent_name() {
		return student_name;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setStudent_age(String student_age) {
		this.student_age = student_age;
	}

	public void setStudent_name(String student_name) {
		this.student_name = student_name;
	}
}
