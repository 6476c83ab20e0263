/*
 * One newspaper list entry: a Paperclassinfo plus author, author picture, comment count,
 * description, id, list pictures, publish date, review times, store count, style, title and type
 * name. All fields are read through getters. Only classinfo has a setter, so it is the one field
 * callers can replace.
 */
package com.lanmetro.pbook.bean.data;

import com.lanmetro.pbook.bean.Paperclassinfo;
import java.io.Serializable;

public class NewspaperListBean implements Serializable {

	private Paperclassinfo classinfo;
	private String paper_author;
	private String paper_author_pic;
	/**
	 * Counts are strings here, so arithmetic or sorting needs parsing.
	 */
	private String paper_comment_count;
	private String paper_desc;
	private String paper_id;
	private String paper_list_pic;
	private String paper_publish_date;
	private String paper_review_times;
	private String paper_specol_list_pic;
	private String paper_store_count;
	/**
	 * Style is a string, and its values are not defined in this class.
	 */
	private String paper_style;
	private String paper_title;
	private String paper_type_name;

	public Paperclassinfo getClassinfo() {
		return classinfo;
	}

	/**
	 * Replaces the reference itself, not a copy.
	 */
	public void setClassinfo(Paperclassinfo classinfo) {
		this.classinfo = classinfo;
	}

	public String getPaper_author() {
		return paper_author;
	}

	public String getPaper_author_pic() {
		return paper_author_pic;
	}

	public String getPaper_comment_count() {
		return paper_comment_count;
	}

	public String getPaper_desc() {
		return paper_desc;
	}

	public String getPaper_id() {
		return paper_id;
	}

	public String getPaper_list_pic() {
		return paper_list_pic;
	}

	public String getPaper_publish_date() {
		return paper_publish_date;
	}

	public String getPaper_review_times() {
		return paper_review_times;
	}

	public String getPaper_specol_list_pic() {
		return paper_specol_list_pic;
	}

	public String getPaper_store_count() {
		return paper_store_count;
	}

	public String getPaper_style() {
		return paper_style;
	}

	public String getPaper_title() {
		return paper_title;
	}

	public String getPaper_type_name() {
		return paper_type_name;
	}
}
