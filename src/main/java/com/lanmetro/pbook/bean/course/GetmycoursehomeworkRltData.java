/*
 * Page of my homework rows; page_id and total are ints, so a value that was never set reads as 0.
 */
package com.lanmetro.pbook.bean.course;

import java.io.Serializable;
import java.util.List;

public class GetmycoursehomeworkRltData implements Serializable {

	private List<Getmycoursehomeworkinfo> list;
	private int page_id;
	private int total;

	public List<Getmycoursehomeworkinfo> getList() {
		return list;
	}

	public int getPage_id() {
		return page_id;
	}

	public int getTotal() {
		return total;
	}
}
