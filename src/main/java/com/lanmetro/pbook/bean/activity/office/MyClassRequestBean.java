/*
 * A paged request to NET_TYPE whose reply is read as MyClassResultBean. The constructor sets a
 * page size of 10 along with the customer id, version, platform and encryption. Callers supply
 * page_id and, where needed, leader_id.
 */
package com.lanmetro.pbook.bean.activity.office;

import com.lanmetro.pbook.bean.Request;
import com.lanmetro.pbook.bean.activity.office.result.MyClassResultBean;

import app.helpers.CommonUtils;

import app.stats.StatisHelper;

public class MyClassRequestBean extends Request {

	public static final String NET_TYPE = "/org/leader/getmyclasspage.json";

	private String customer_id, leader_id, count, page_id;

	public MyClassRequestBean() {
		initNetConfig(MyClassRequestBean.class, MyClassResultBean.class, NET_TYPE);
		// count is the page size held as a string, and setCount can change it after construction.
		// page_id has no default, so it stays null until the caller picks a page.
		setCount("10");
		setVersion(StatisHelper.getVersion());
		setCustomer_id(CommonUtils.appHelper.getCustomerId());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	public String getCount() {
		return count;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getLeader_id() {
		return leader_id;
	}

	public String getPage_id() {
		return page_id;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setLeader_id(String leader_id) {
		this.leader_id = leader_id;
	}

	public void setPage_id(String page_id) {
		this.page_id = page_id;
	}

}
