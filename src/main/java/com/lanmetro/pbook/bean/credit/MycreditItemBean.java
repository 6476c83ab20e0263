/*
 * One points entry: the points, a description and the date they were got, all strings read through
 * getters.
 */
package com.lanmetro.pbook.bean.credit;

import java.io.Serializable;

public class MycreditItemBean implements Serializable {

	private String points;
	private String points_desc;
	private String points_get_date;

	public String getPoints() {
		return points;
	}

	public String getPoints_desc() {
		return points_desc;
	}

	public String getPoints_get_date() {
		return points_get_date;
	}
}
