/*
 * A paged request to NET_TYPE whose reply is read as StudentWorkResultBean. Like
 * StudentWorkListRequestBean, it defaults the customer id and a page size of 10 in its
 * constructor, but it has no status or student field. Only class_id, teacher_id and page_id are
 * left for the caller.
 */
package com.lanmetro.pbook.bean.activity.office;

import com.lanmetro.pbook.bean.Request;
import com.lanmetro.pbook.bean.activity.office.result.StudentWorkResultBean;

import app.helpers.CommonUtils;

import app.stats.StatisHelper;

public class StudentWorkRequestBean extends Request {

	public static final String NET_TYPE = "/org/homework/studenthomeworkstat.json";

	private String count, customer_id, page_id, class_id, teacher_id;

	public StudentWorkRequestBean() {
		initNetConfig(StudentWorkRequestBean.class, StudentWorkResultBean.class, NET_TYPE);
		setVersion(StatisHelper.getVersion());
		setCustomer_id(CommonUtils.appHelper.getCustomerId());
		// page_id has no default and stays null until setPage_id is called; count can be replaced
		// the same way after construction.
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

	public String getTeacher_id() {
		return teacher_id;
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

	public void setTeacher_id(String teacher_id) {
		this.teacher_id = teacher_id;
	}
}
