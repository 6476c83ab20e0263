/*
 * One period entry: its id and its name, with getters only, so nothing here changes them.
 */
package com.lanmetro.pbook.bean.course.homeworkperiodlist;

import java.io.Serializable;

public class HPLBean implements Serializable {

	private String period_id;
	private String period_name;

	public String getPeriod_id() {
		return period_id;
	}

	public String getPeriod_name() {
		return period_name;
	}
}
