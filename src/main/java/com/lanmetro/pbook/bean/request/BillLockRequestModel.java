/*
 * Query model for listing bills by type and status, one page at a time for one customer. Every
 * field, including paging, is a String and starts null, as there is no constructor.
 */
package com.lanmetro.pbook.bean.request;

import com.lanmetro.pbook.bean.Request;

public class BillLockRequestModel extends Request {
	private String bill_type;//对应点读 订单类型
	private String bill_status;//对应点读账单状态
	private String customer_id;
	private String customer_phone;
	/**
	 * Page size as text, e.g. "10"; null unless set.
	 */
	private String count;//每页数量的量 
	/**
	 * Page number as text; null unless set.
	 */
	private String page_id;//页码
	public String getBill_status() {
		return bill_status;
	}
	public String getBill_type() {
		return bill_type;
	}
	public String getCount() {
		return count;
	}
	public String getCustomer_id() {
		return customer_id;
	}
	public String getCustomer_phone() {
		return customer_phone;
	}
	public String getPage_id() {
		return page_id;
	}
	public void setBill_status(String bill_status) {
		this.bill_status = bill_status;
	}
	public void setBill_type(String bill_type) {
		this.bill_type = bill_type;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}
	public void setPage_id(String page_id) {
		this.page_id = page_id;
	}
}
