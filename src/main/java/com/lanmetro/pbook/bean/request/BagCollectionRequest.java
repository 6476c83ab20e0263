/*
 * Request body that adds one or more bags to a customer's collection, identified by customer id
 * and phone.
 */
package com.lanmetro.pbook.bean.request;

import com.lanmetro.pbook.bean.Request;

import java.util.ArrayList;
import java.util.List;

public class BagCollectionRequest extends Request {
	private String customer_id;
	private String customer_phone;
	/**
	 * Starts as an empty list with capacity 1, so callers can add an id through getBaginfo_ids()
	 * without calling the setter; setBaginfo_ids replaces the list entirely.
	 */
	private List<String> baginfo_ids=new ArrayList<String>(1);
	public List<String> getBaginfo_ids() {
		return baginfo_ids;
	}
	public String getCustomer_id() {
		return customer_id;
	}
	public String getCustomer_phone() {
		return customer_phone;
	}
	public void setBaginfo_ids(List<String> baginfo_ids) {
		this.baginfo_ids = baginfo_ids;
	}
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}
}
