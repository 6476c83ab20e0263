/*
 * Request for one bag's information for a customer.
 */
package com.lanmetro.pbook.bean.request;

import com.lanmetro.pbook.bean.Request;

public class BaginfoRequest extends Request {
	/**
	 * Held as an int, unlike the String bag ids in sibling requests, so it reads 0 when left
	 * unset.
	 */
	private int baginfo_id;
	private String customer_phone;
	private String customer_id;
	public BaginfoRequest(){
		
	}
	public int getBaginfo_id() {
		return baginfo_id;
	}
	public String getCustomer_id() {
		return customer_id;
	}
	public String getCustomer_phone() {
		return customer_phone;
	}
	public void setBaginfo_id(int baginfo_id) {
		this.baginfo_id = baginfo_id;
	}
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}
	/**
	 * Sets all three fields and passes "0" to setIs_encrypt; the no-arg constructor does neither.
	 */
	public BaginfoRequest(int baginfo_id, String customer_phone,
			String customer_id) {
		super();
		this.baginfo_id = baginfo_id;
		this.customer_phone = customer_phone;
		this.customer_id = customer_id;
		setIs_encrypt("0");
	}
	
}
