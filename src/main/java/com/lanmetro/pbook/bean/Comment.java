/*
 * User comment record whose fields, except the photo, start with preset text values, so a new
 * instance already carries ids, a customer, a message, a status and a timestamp. When Gson builds
 * it through the no-argument constructor, keys missing from the JSON keep those presets instead of
 * becoming null.
 */
package com.lanmetro.pbook.bean;

/**
 * 用户评论dto
 * 
 *
 */
public class Comment {

	private String comment_id = "44";

	private String baginfo_id = "341";

	private String customer_id = "12";

	private String customer_name = "小超人";

	/**
	 * This is the only field with no preset, and it has a getter but no setter. It stays null
	 * unless something like Gson fills it by reflection.
	 */
	private String customer_photo;
	
	private String comment = "小朋友非常喜欢";
	
	private String comment_status = "1";
	
	/**
	 * The timestamp is kept as plain text and is never parsed here.
	 */
	private String comment_date = "2015-06-03 12:11:11";

	
	
	public String getBaginfo_id() {
		return baginfo_id;
	}

	
	
	public String getComment() {
		return comment;
	}

	
	
	public String getComment_date() {
		return comment_date;
	}

	
	
	public String getComment_id() {
		return comment_id;
	}

	
	
	public String getComment_status() {
		return comment_status;
	}

	
	
	public String getCustomer_id() {
		return customer_id;
	}

	
	
	public String getCustomer_photo() {
		return customer_photo;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	
	
	public void setBaginfo_id(String baginfo_id) {
		this.baginfo_id = baginfo_id;
	}

	
	
	public void setComment(String comment) {
		this.comment = comment;
	}

	
	
	public void setComment_date(String comment_date) {
		this.comment_date = comment_date;
	}

	
	
	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}

	
	
	public void setComment_status(String comment_status) {
		this.comment_status = comment_status;
	}

	
	
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	
	
	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}
}
