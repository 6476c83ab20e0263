/*
 * A serializable record of one comment: five private strings, each with a plain getter and setter
 * that do no checks, so any value, null included, is stored and returned as given.
 */
package com.lanmetro.pbook.bean.newspaper;

import java.io.Serializable;

public class CommentBean implements Serializable {

	private String comment;
	private String comment_id;
	/**
	 * comment_voice is a string like the rest; nothing here checks its form or whether it is
	 * empty.
	 */
	private String comment_voice;
	private String customer_id;
	private String customer_name;

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getComment_id() {
		return comment_id;
	}

	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}

	public String getComment_voice() {
		return comment_voice;
	}

	public void setComment_voice(String comment_voice) {
		this.comment_voice = comment_voice;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}
}
