/*
 * Request that carries only the customer id for the homework course list.
 */
package com.lanmetro.pbook.bean.course.homework;

import com.lanmetro.pbook.bean.Request;

public class Ask4homeworkcourselistBean extends Request {

	private String customer_id;

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
}
