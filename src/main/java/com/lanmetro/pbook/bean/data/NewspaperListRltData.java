/*
 * One page of newspaper entries as NewspaperListBean items, with the page id and total.
 */
package com.lanmetro.pbook.bean.data;

import java.io.Serializable;
import java.util.List;

public class NewspaperListRltData implements Serializable {

	/**
	 * Zero when absent, because it is an int.
	 */
	private int page_id;
	private List<NewspaperListBean> paperbean;
	private int total;

	public int getPage_id() {
		return page_id;
	}

	public List<NewspaperListBean> getPaperbean() {
		return paperbean;
	}

	public int getTotal() {
		return total;
	}
}
