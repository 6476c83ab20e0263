/*
 * Request for one page of comments on an activity. It carries the activity id, page number and
 * page size.
 */
package com.lanmetro.pbook.bean.request;

import com.lanmetro.pbook.bean.Request;

public class ActivityCommentlistRequest extends Request {

	private String activity_id;
	private int page_id;
	private int count;
	
	/**
	 * Sets every field and passes "0" to setIs_encrypt; the no-arg constructor leaves page_id and
	 * count at 0 and the flag at its inherited value.
	 */
	public ActivityCommentlistRequest(String activity_id, int page_id,
			int count) {
		super();
		this.activity_id = activity_id;
		this.page_id = page_id;
		this.count = count;
		setIs_encrypt("0");
	}

	public ActivityCommentlistRequest() {
	}

	public String getActivity_id() {
		return activity_id;
	}

	public int getCount() {
		return count;
	}

	public int getPage_id() {
		return page_id;
	}

	public void setActivity_id(String activity_id) {
		this.activity_id = activity_id;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}
}
