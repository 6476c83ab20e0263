/*
 * Holds four profile values fixed at construction and read through getters; with no setters, they
 * cannot change afterwards through this class.
 */
package com.lanmetro.pbook.entity;

public class MyInfo {

	private String customer_birthday;//  生日
	private String customer_name;//		名字 
	private int customer_photo;//		头像
	private String customer_status;//	开通状态
	
	/**
	 * Arguments come in the order name, birthday, status, photo, which differs from the field
	 * order; photo is an int, unlike the text fields.
	 */
	public MyInfo(String customer_name, String customer_birthday, String customer_status, int customer_photo) {
		super();
		this.customer_name = customer_name;
		this.customer_birthday = customer_birthday;
		this.customer_status = customer_status;
		this.customer_photo = customer_photo;
	}

	public String getCustomer_birthday() {
		return customer_birthday;
	}
	
	public String getCustomer_name() {
		return customer_name;
	}
	
	public int getCustomer_photo() {
		return customer_photo;
	}
	
	public String getCustomer_status() {
		return customer_status;
	}
}
