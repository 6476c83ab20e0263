/*
 * One student in the StudentWorkResultBean list: id, name, photo and the finished and pending
 * counts. Both counts are Strings.
 */
package com.lanmetro.pbook.bean.activity.office.result;

import java.io.Serializable;

public class StudentWorkInfo implements Serializable {

	private String customer_id;
	private String customer_name;
	private String customer_photo;
	private String finished_num;
	private String pending_num;

	public String getCustomer_id() {
		return customer_id;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public String getCustomer_photo() {
		return customer_photo;
	}

	public String getFinished_num() {
		return finished_num;
	}

	public String getPending_num() {
		return pending_num;
	}
}
