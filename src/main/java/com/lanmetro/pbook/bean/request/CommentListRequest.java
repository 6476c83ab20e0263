/*
 * Request for one page of comments on a bag. It comes with defaults, so an unconfigured instance
 * asks for page 1 with 12 items for bag id "3".
 */
package com.lanmetro.pbook.bean.request;

import com.lanmetro.pbook.bean.Request;

public class CommentListRequest extends Request {
	/**
	 * Defaults apply until the setters change them; for example, setPage_id(2) then requests items
	 * 13 to 24 of that bag's comments.
	 */
	private String baginfo_id ="3";
	private int page_id=1;
	private int count = 12;
		public String getBaginfo_id() {
		return baginfo_id;
	}
	public int getCount() {
		return count;
	}
	public int getPage_id() {
		return page_id;
	}
	public void setBaginfo_id(String baginfo_id) {
		this.baginfo_id = baginfo_id;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}
}
