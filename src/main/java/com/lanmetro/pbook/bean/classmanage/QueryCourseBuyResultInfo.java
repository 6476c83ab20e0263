/*
 * Read-only pair of a course's name and its order status, both kept as strings with no setters.
 */
package com.lanmetro.pbook.bean.classmanage;

import java.io.Serializable;

public class QueryCourseBuyResultInfo implements Serializable {

	private String course_name;
	private String order_status;

	public String getCourse_name() {
		return course_name;
	}

	public String getOrder_status() {
		return order_status;
	}
}
