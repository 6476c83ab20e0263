/*
 * One page of paper comments as CommentList entries, with the page id and total. Unlike the other
 * page holders here, every field has a setter, so callers can change each one in place.
 */
package com.lanmetro.pbook.bean.data;

import com.lanmetro.pbook.bean.newspaper.CommentList;
import java.io.Serializable;
import java.util.List;

public class PapercommentRltData implements Serializable {

	private List<CommentList> commentList;
	private int page_id;
	private int total;

	public List<CommentList> getCommentList() {
		return commentList;
	}

	/**
	 * Stores the list it is given, not a copy.
	 */
	public void setCommentList(List<CommentList> commentList) {
		this.commentList = commentList;
	}

	public int getPage_id() {
		return page_id;
	}

	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
