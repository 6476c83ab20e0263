/*
 * A serializable entry for a recommended paper with six strings and getters only; counts such as
 * paper_comment_count are strings, and nothing in this class sets any field.
 */
package com.lanmetro.pbook.bean.newspaper;

import java.io.Serializable;

public class PaperecommendBean implements Serializable {

	private String paper_author;
	private String paper_comment_count;
	private String paper_id;
	private String paper_list_pic;
	private String paper_review_times;
	private String paper_title;

	public String getPaper_author() {
		return paper_author;
	}

	public String getPaper_comment_count() {
		return paper_comment_count;
	}

	public String getPaper_id() {
		return paper_id;
	}

	public String getPaper_list_pic() {
		return paper_list_pic;
	}

	public String getPaper_review_times() {
		return paper_review_times;
	}

	public String getPaper_title() {
		return paper_title;
	}
}
