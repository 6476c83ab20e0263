/*
 * Request body that sends a customer's list of study-time records. It has only a customer id and
 * the record list, both null until set.
 */
package com.lanmetro.pbook.bean.request;

import com.lanmetro.pbook.bean.Request;
import com.lanmetro.pbook.bean.course.StudytimelistBean;

import java.util.List;

public class Ask4StudytimeBean extends Request{

	private String customer_id;
	/**
	 * Stored by reference through the setter, so the caller's later edits to the list change what
	 * this request holds.
	 */
	private List<StudytimelistBean> studytimelist;
	public Ask4StudytimeBean() {
	}
	public String getCustomer_id() {
		return customer_id;
	}
	public List<StudytimelistBean> getStudytimelist() {
		return studytimelist;
	}
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
	public void setStudytimelist(List<StudytimelistBean> studytimelist) {
		this.studytimelist = studytimelist;
	}
	
}
