/*
 * Paged request for a customer's credit points, by id and phone, with an int count and an int page
 * id.
 */
package com.lanmetro.pbook.bean.credit;

import com.lanmetro.pbook.bean.Request;

public class Ask4mycreditBean extends Request {

	/**
	 * Both ints start at zero if their setters are not called.
	 */
	private int count;
	private String customer_id;
	private String customer_phone;
	private int page_id;

	public void setCount(int count) {
		this.count = count;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}
}
