/*
 * Request for a paged course music list, sent to the coursemusiclist path and answered by
 * Ans4BriviVelList. The constructor fills the customer id, version, platform type and encryption
 * flag, so callers need to set only the page and the step type.
 */
package com.lanmetro.pbook.bean.course;

import com.lanmetro.pbook.bean.Request;

import app.helpers.CommonUtils;

import app.stats.StatisHelper;

public class Ask4BriviVelList extends Request {
	public static final String NET_TYPE = "/course/coursemusiclist.json";

	private String customer_id;
	private int page_id;
	private int count;
	private String step_type;

	public Ask4BriviVelList() {
		initNetConfig(Ask4BriviVelList.class,
				Ans4BriviVelList.class, NET_TYPE);
		customer_id = CommonUtils.appHelper.getCustomerId();
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
		// Sets the default page size to 8, while page_id stays 0 until setPage_id is called.
		setCount(8);

	}

	public int getCount() {
		return count;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public int getPage_id() {
		return page_id;
	}

	public String getStep_type() {
		return step_type;
	}

	public void setCount(final int count) {
		this.count = count;
	}

	public void setCustomer_id(final String customer_id) {
		this.customer_id = customer_id;
	}

	public void setPage_id(final int page_id) {
		this.page_id = page_id;
	}

	public void setStep_type(final String step_type) {
		this.step_type = step_type;
	}

}
