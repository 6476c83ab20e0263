/*
 * Paged list request with a count and a page_id.
 */
package com.lanmetro.pbook.bean.activity.specol;

import com.lanmetro.pbook.bean.Request;

public class Ask4SpecollistBean extends Request {

	/**
	 * count and page_id are ints that start at 0 until set.
	 */
	private int count;
	private String customer_id;
	private int page_id;

	public void setCount(int count) {
		this.count = count;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}
}
