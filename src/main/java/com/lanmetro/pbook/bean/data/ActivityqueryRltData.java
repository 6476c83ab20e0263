/*
 * One page of activity query results: the Activitys list, the page id and the total, all read
 * only.
 */
package com.lanmetro.pbook.bean.data;

import com.lanmetro.pbook.bean.Activitys;
import java.io.Serializable;
import java.util.List;

public class ActivityqueryRltData implements Serializable {

	private List<Activitys> activitys;
	/**
	 * Primitive ints, so absent values read as zero.
	 */
	private int page_id;
	private int total;

	public List<Activitys> getActivitys() {
		return activitys;
	}

	public int getPage_id() {
		return page_id;
	}

	public int getTotal() {
		return total;
	}
}
