/*
 * Paged request with an int count and an int page id, both zero unless set.
 */
package com.lanmetro.pbook.bean.home;

import com.lanmetro.pbook.bean.Request;

public class Ask4FinehomeworklistBean extends Request {

	private int count;
	private int page_id;

	public void setCount(int count) {
		this.count = count;
	}

	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}
}
