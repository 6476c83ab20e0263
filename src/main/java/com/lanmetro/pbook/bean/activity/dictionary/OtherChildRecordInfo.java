/*
 * One entry of the list in OtherChildRecordResultBean: a child's age, name, photo and customized
 * audio value. All are Strings with getters only, so nothing here changes them.
 */
package com.lanmetro.pbook.bean.activity.dictionary;

import java.io.Serializable;

public class OtherChildRecordInfo implements Serializable {

	private String customer_age;
	private String customer_name;
	private String customer_photo;
	private String customized_audio;

	public String getCustomer_age() {
		return customer_age;
	}

	public String getCustomer_name() {
		return customer_name;
	}

	public String getCustomer_photo() {
		return customer_photo;
	}

	public String getCustomized_audio() {
		return customized_audio;
	}
}
