/*
 * Builds the query for the course list path and pairs it with Ans4HotCourseListBean as the reply
 * type. The constructor fills the platform, the version and the current customer id, and turns
 * encryption off. Callers then set paging and whichever filters they need: period, category,
 * sub-category, name, course id or publish status. Unset String filters stay null, and the ints
 * count and page_id stay 0.
 */
package com.lanmetro.pbook.bean.course;

import com.lanmetro.pbook.bean.Request;
import com.lanmetro.pbook.bean.home.Ans4HotCourseListBean;

import app.helpers.CommonUtils;

import app.stats.StatisHelper;

public class Ask4Courselist extends Request {
	public static final String NET_TYPE = "/course/courselist.json";
	private String customer_id;
	private int page_id;
	/**
	 * Unlike the music list request, no default is set here, so count is 0 unless setCount is
	 * called.
	 */
	private int count;
	private String period_id;
	private String course_category;
	private String course_sub_category;
	private String course_name;
	private String course_id;

	private String course_publish_status;

	public Ask4Courselist() {
		initNetConfig(Ask4Courselist.class,
				Ans4HotCourseListBean.class, NET_TYPE);
		setOs_type(StatisHelper.platformType);
		setVersion(StatisHelper.getVersion());
		// Goes through setCustomer_id, so a later call to that setter replaces the id taken from
		// the app helper.
		setCustomer_id(CommonUtils.appHelper.getCustomerId());
		// The encryption flag is text, so "0" is sent as a string rather than a boolean.
		setIs_encrypt("0");
	}

	public int getCount() {
		return count;
	}

	public String getCourse_category() {
		return course_category;
	}

	public String getCourse_id() {
		return course_id;
	}

	public String getCourse_name() {
		return course_name;
	}

	public String getCourse_publish_status() {
		return course_publish_status;
	}

	public String getCourse_sub_category() {
		return course_sub_category;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public int getPage_id() {
		return page_id;
	}

	public String getPeriod_id() {
		return period_id;
	}

	public void setCount(final int count) {
		this.count = count;
	}

	public void setCourse_category(final String course_category) {
		this.course_category = course_category;
	}

	public void setCourse_id(final String course_id) {
		this.course_id = course_id;
	}

	public void setCourse_name(final String course_name) {
		this.course_name = course_name;
	}

	public void setCourse_publish_status(final String course_publish_status) {
		this.course_publish_status = course_publish_status;
	}

	public void setCourse_sub_category(final String course_sub_category) {
		this.course_sub_category = course_sub_category;
	}

	public void setCustomer_id(final String customer_id) {
		this.customer_id = customer_id;
	}

	public void setPage_id(final int page_id) {
		this.page_id = page_id;
	}

	public void setPeriod_id(final String period_id) {
		this.period_id = period_id;
	}

}
