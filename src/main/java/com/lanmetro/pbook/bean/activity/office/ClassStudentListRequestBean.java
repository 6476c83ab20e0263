/*
 * A request for the student list of one class at NET_TYPE, with its reply read as
 * ClassStudentListResultBean. The constructor fills the customer id, version, platform and
 * encryption, so class_id is the only field the caller has to set. The customer id is read from
 * the app helper once and is not refreshed if it changes later.
 */
package com.lanmetro.pbook.bean.activity.office;

import com.lanmetro.pbook.bean.Request;
import com.lanmetro.pbook.bean.activity.office.result.ClassStudentListResultBean;

import app.helpers.CommonUtils;

import app.stats.StatisHelper;

public class ClassStudentListRequestBean extends Request {

	public static final String NET_TYPE = "/org/leader/classstudentlist.json";

	private String class_id, customer_id;

	public ClassStudentListRequestBean() {
		initNetConfig(ClassStudentListRequestBean.class, ClassStudentListResultBean.class, NET_TYPE);
		setVersion(StatisHelper.getVersion());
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

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

}
