/*
 * Builds the request for the hot-course list at NET_TYPE and names Ans4HotCourseV3Bean as the type
 * its reply is read into. The constructor fills the customer id and the version, platform and
 * encryption fields, so a caller only needs to set course_category before sending.
 */
package com.lanmetro.pbook.bean.activity.fmhomev5;

import com.lanmetro.pbook.bean.Request;

import app.helpers.CommonUtils;

import app.stats.StatisHelper;

public class Ask4HotCourseV3Bean extends Request {

	public static final String NET_TYPE = "/V3/course/hotcourselist.json";

	private String course_category, customer_id;

	public Ask4HotCourseV3Bean() {
		initNetConfig(Ask4HotCourseV3Bean.class, Ans4HotCourseV3Bean.class, NET_TYPE);
		// The customer id is read from the app helper once, at construction; if it changes later,
		// this bean keeps the old value until setCustomer_id is called.
		customer_id = CommonUtils.appHelper.getCustomerId();
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	public String getCourse_category() {
		return course_category;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public void setCourse_category(String course_category) {
		this.course_category = course_category;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

}
