/*
 * A serializable record of one paper's detail: its modelbean section list plus twelve strings for
 * counts, author, dates, picture and states. Only the admiration count and status, paper_id and
 * store status have setters, so those are the values callers change in place; the rest can only be
 * read through this class.
 */
package com.lanmetro.pbook.bean.newspaper;

import java.io.Serializable;
import java.util.List;

public class PaperdetailBean implements Serializable {

	/**
	 * getModelbean returns this list itself, not a copy, so a caller that edits it changes the
	 * bean's list.
	 */
	private List<Modelbean> modelbean;
	/**
	 * Counts here are strings, so a caller that changes one must parse and reformat it, and a null
	 * or empty value does not read as zero.
	 */
	private String paper_admiration_count;
	private String paper_admiration_status;
	private String paper_author;
	private String paper_author_photo;
	private String paper_comment_count;
	private String paper_detail_pic;
	private String paper_id;
	private String paper_publish_date;
	private String paper_review_times;
	private String paper_store_status;
	private String paper_style;
	private String paper_title;

	public List<Modelbean> getModelbean() {
		return modelbean;
	}

	public String getPaper_admiration_count() {
		return paper_admiration_count;
	}

	public void setPaper_admiration_count(String paper_admiration_count) {
		this.paper_admiration_count = paper_admiration_count;
	}

	public String getPaper_admiration_status() {
		return paper_admiration_status;
	}

	public void setPaper_admiration_status(String paper_admiration_status) {
		this.paper_admiration_status = paper_admiration_status;
	}

	public String getPaper_author() {
		return paper_author;
	}

	public String getPaper_author_photo() {
		return paper_author_photo;
	}

	public String getPaper_comment_count() {
		return paper_comment_count;
	}

	public String getPaper_detail_pic() {
		return paper_detail_pic;
	}

	public String getPaper_id() {
		return paper_id;
	}

	public void setPaper_id(String paper_id) {
		this.paper_id = paper_id;
	}

	public String getPaper_publish_date() {
		return paper_publish_date;
	}

	public String getPaper_review_times() {
		return paper_review_times;
	}

	public String getPaper_store_status() {
		return paper_store_status;
	}

	public void setPaper_store_status(String paper_store_status) {
		this.paper_store_status = paper_store_status;
	}

	public String getPaper_style() {
		return paper_style;
	}

	public String getPaper_title() {
		return paper_title;
	}
}
