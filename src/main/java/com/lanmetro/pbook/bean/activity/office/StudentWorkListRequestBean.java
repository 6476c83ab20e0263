/*
 * A paged request for homework entries at NET_TYPE, with its reply read as
 * StudentWorkListResultBean. The constructor sets the customer id from the app helper, a page size
 * of 10, and the version, platform and encryption fields. Callers narrow the list with class_id,
 * status, student_cust_id and teacher_id and choose a page with page_id. Any of these left unset
 * stays null.
 */
package com.lanmetro.pbook.bean.activity.office;

import com.lanmetro.pbook.bean.Request;
import com.lanmetro.pbook.bean.activity.office.result.StudentWorkListResultBean;

import app.helpers.CommonUtils;

import app.stats.StatisHelper;

public class StudentWorkListRequestBean extends Request {

	public static final String NET_TYPE = "/org/homework/studenthomeworklist.json";

	/**
	 * customer_id is filled from the app helper, while student_cust_id has no default, so the two
	 * are always set independently.
	 */
	private String count, customer_id, page_id, class_id, status, student_cust_id,teacher_id;

	public StudentWorkListRequestBean() {
		initNetConfig(StudentWorkListRequestBean.class, StudentWorkListResultBean.class, NET_TYPE);
		setVersion(StatisHelper.getVersion());
		setCustomer_id(CommonUtils.appHelper.getCustomerId());
		// The page size is held as the string "10"; to ask for 20 per page, call setCount("20")
		// after construction.
		setCount("10");
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	public String getClass_id() {
		return class_id;
	}

	public String getCount() {
		return count;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getPage_id() {
		return page_id;
	}

	public String getStatus() {
		return status;
	}

	public String getStudent_cust_id() {
		return student_cust_id;
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setPage_id(String page_id) {
		this.page_id = page_id;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStudent_cust_id(String student_cust_id) {
		this.student_cust_id = student_cust_id;
	}

	public String getTeacher_id() {
		return teacher_id;
	}

	public void setTeacher_id(String teacher_id) {
		this.teacher_id = teacher_id;
	}

}
