/*
 * A request for a student list at NET_TYPE, with its reply read as OrgStudentListResultBean. Its
 * fields match those of ClassStudentListRequestBean; only the path and the reply type differ. The
 * constructor fills the customer id, version, platform and encryption, which leaves class_id for
 * the caller.
 */
package com.lanmetro.pbook.bean.activity.office;

import com.lanmetro.pbook.bean.Request;
import com.lanmetro.pbook.bean.activity.office.result.OrgStudentListResultBean;

import app.helpers.CommonUtils;

import app.stats.StatisHelper;

public class OrgStudentListRequestBean extends Request {

	public static final String NET_TYPE = "/org/leader/orgstudentlist.json";

	private String class_id, customer_id;

	public OrgStudentListRequestBean() {
		initNetConfig(OrgStudentListRequestBean.class, OrgStudentListResultBean.class, NET_TYPE);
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
