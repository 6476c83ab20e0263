/*
 * One comment in a training comment list: its text, voice field, date and id, and the commenting
 * customer's id, name and photo, all read-only strings.
 */
package com.lanmetro.pbook.bean.classmanage;

import java.io.Serializable;

public class TrainingCommentListItemBean implements Serializable {

	private String comment;
	private String comment_date;
	private String comment_id;
	private String comment_voice;
	private String customer_id;
	private String customer_name;
	private String customer_photo;

	public String getComment() {
		return comment;
	}

	public String getComment_date() {
		return comment_date;
	}

	public String getComment_id() {
		return comment_id;
	}

	public String getComment_voice() {
		return comment_voice;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public String getCustomer_photo() {
		return customer_photo;
	}
}
