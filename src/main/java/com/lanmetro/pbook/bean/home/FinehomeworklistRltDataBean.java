/*
 * One page of fine homework entries with the page id and total, both kept as strings, unlike the
 * int page fields elsewhere.
 */
package com.lanmetro.pbook.bean.home;

import java.io.Serializable;
import java.util.List;

public class FinehomeworklistRltDataBean implements Serializable {

	private List<FineHomeworkBean> list;
	private String page_id;
	private String total;

	public List<FineHomeworkBean> getList() {
		return list;
	}

	public String getPage_id() {
		return page_id;
	}

	public String getTotal() {
		return total;
	}
}
