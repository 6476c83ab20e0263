/*
 * A serializable triple of strings naming a comment, its parent comment and a cmtType, each with a
 * plain getter and setter; parent_comment_id stays null unless set.
 */
package com.lanmetro.pbook.bean.newspaper;

import java.io.Serializable;

public class Papercmt implements Serializable {

	private String cmtType;
	private String comment_id;
	private String parent_comment_id;

	public String getCmtType() {
		return cmtType;
	}

	public void setCmtType(String cmtType) {
		this.cmtType = cmtType;
	}

	public String getComment_id() {
		return comment_id;
	}

	public void setComment_id(String comment_id) {
		this.comment_id = comment_id;
	}

	public String getParent_comment_id() {
		return parent_comment_id;
	}

	public void setParent_comment_id(String parent_comment_id) {
		this.parent_comment_id = parent_comment_id;
	}
}
