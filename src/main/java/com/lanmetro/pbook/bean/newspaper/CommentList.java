/*
 * A serializable comment-list row that mixes server strings with view state: a list of CommentBean
 * replies, a page counter, an isEmpty flag and a linked PaperdetailBean. Some fields have setters
 * and the rest only getters, so the comment text, date, id, photo, customer fields and floor can
 * only be read through this class, while counts, status, replies and paging can be changed in
 * place.
 */
package com.lanmetro.pbook.bean.newspaper;

import java.io.Serializable;
import java.util.List;

public class CommentList implements Serializable {

	private String comment;
	private List<CommentBean> commentBean;
	private String comment_admiration_count;
	private String comment_admiration_status;
	private String comment_date;
	private String comment_id;
	private String comment_photo;
	/**
	 * commentpage and sub_comment_count are ints starting at 0, while comment_admiration_count is
	 * a string, so any counting on it must parse it first.
	 */
	private int commentpage;
	private String customer_id;
	private String customer_name;
	private String customer_photo;
	private String floor;
	/**
	 * The getter is isEmpty() and the setter setIsEmpty, not setEmpty, because the field name
	 * already begins with is.
	 */
	private boolean isEmpty;
	/**
	 * Holds the PaperdetailBean reference as given; nothing in this class ties it to comment_id.
	 */
	private PaperdetailBean paperdetailBean;
	private int sub_comment_count;

	public String getComment() {
		return comment;
	}

	public List<CommentBean> getCommentBean() {
		return commentBean;
	}

	public void setCommentBean(List<CommentBean> commentBean) {
		this.commentBean = commentBean;
	}

	public String getComment_admiration_count() {
		return comment_admiration_count;
	}

	public void setComment_admiration_count(String comment_admiration_count) {
		this.comment_admiration_count = comment_admiration_count;
	}

	public String getComment_admiration_status() {
		return comment_admiration_status;
	}

	public void setComment_admiration_status(String comment_admiration_status) {
		this.comment_admiration_status = comment_admiration_status;
	}

	public String getComment_date() {
		return comment_date;
	}

	public String getComment_id() {
		return comment_id;
	}

	public String getComment_photo() {
		return comment_photo;
	}

	public int getCommentpage() {
		return commentpage;
	}

	public void setCommentpage(int commentpage) {
		this.commentpage = commentpage;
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

	public String getFloor() {
		return floor;
	}

	public boolean isEmpty() {
		return isEmpty;
	}

	public void setIsEmpty(boolean isEmpty) {
		this.isEmpty = isEmpty;
	}

	public PaperdetailBean getPaperdetailBean() {
		return paperdetailBean;
	}

	public void setPaperdetailBean(PaperdetailBean paperdetailBean) {
		this.paperdetailBean = paperdetailBean;
	}

	public int getSub_comment_count() {
		return sub_comment_count;
	}

	public void setSub_comment_count(int sub_comment_count) {
		this.sub_comment_count = sub_comment_count;
	}
}
