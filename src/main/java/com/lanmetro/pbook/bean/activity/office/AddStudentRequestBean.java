/*
 * A request to NET_TYPE that carries a class id and a student_ids string, with its reply read as
 * CommonResultBean. The constructor fills the customer id from the app helper along with the
 * version, platform and encryption fields, which leaves class_id and student_ids for the caller.
 */
package com.lanmetro.pbook.bean.activity.office;

import com.lanmetro.pbook.bean.Request;
import com.lanmetro.pbook.bean.classmanage.CommonResultBean;

import app.helpers.CommonUtils;

import app.stats.StatisHelper;

public class AddStudentRequestBean extends Request {

	public static final String NET_TYPE = "/org/leader/classorder.json";

	/**
	 * student_ids is a single string, so the caller must join several ids into it before setting
	 * it.
	 */
	private String class_id, customer_id, student_ids;

	public AddStudentRequestBean() {
		initNetConfig(AddStudentRequestBean.class, CommonResultBean.class, NET_TYPE);
		setVersion(StatisHelper.getVersion());
		// The customer id is captured at construction; setCustomer_id can replace it afterwards.
		setCustomer_id(CommonUtils.appHelper.getCustomerId());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	public String getClass_id() {
		return class_id;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getStudent_ids() {
		return student_ids;
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setStudent_ids(String student_ids) {
		this.student_ids = student_ids;
	}
}
