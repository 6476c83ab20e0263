/*
 * A serializable holder of six public string fields, read and written directly; left_second is a
 * string, so any arithmetic needs parsing.
 */
package com.lanmetro.pbook.bean.home;

import java.io.Serializable;

public class Query4orderBean implements Serializable {

	public String course_order_status;
	public String courseid;
	public String coursename;
	public String left_second;
	public String order_id;
	public String show_lesson;
}
