package com.lanmetro.pbook.bean.activity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseHistoryBean implements Serializable {

	private List<String> datalist = new ArrayList<String>();

	public List<String> getDatalist() {
		return datalist;
	}

	/**
	 * Puts the input first; an equal earlier entry is dropped.
	 */
	public void addItem(String item) {
		if (datalist == null) {
			datalist = new ArrayList<String>();
		}
		datalist.remove(item);
		datalist.add(0, item);
	}
}
