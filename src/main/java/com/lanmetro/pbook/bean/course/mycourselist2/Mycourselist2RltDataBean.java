/*
 * One page of course list items together with the total count.
 */
package com.lanmetro.pbook.bean.course.mycourselist2;

import java.io.Serializable;
import java.util.List;

public class Mycourselist2RltDataBean implements Serializable {

	private List<Mycourselist2ItemBean> list;
	/**
	 * Zero when absent, because it is a primitive int.
	 */
	private int total;

	public List<Mycourselist2ItemBean> getList() {
		return list;
	}

	public int getTotal() {
		return total;
	}
}
