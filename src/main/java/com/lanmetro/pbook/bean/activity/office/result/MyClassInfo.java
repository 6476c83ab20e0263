/*
 * One class in the MyClassResultBean list: id, name, customer count and user name. The count is a
 * String and must be parsed before any arithmetic.
 */
package com.lanmetro.pbook.bean.activity.office.result;

import java.io.Serializable;

public class MyClassInfo implements Serializable {

	private String class_id;
	private String class_name;
	private String customer_num;
	private String user_name;

	public String getClass_id() {
		return class_id;
	}

	public String getClass_name() {
		return class_name;
	}

	public String getCustomer_num() {
		return customer_num;
	}

	public String getUser_name() {
		return user_name;
	}
}
