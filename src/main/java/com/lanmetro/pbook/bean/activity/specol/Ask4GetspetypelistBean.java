/*
 * Request carrying a customer id, a specol id and an is_trial flag. All three are Strings.
 */
package com.lanmetro.pbook.bean.activity.specol;

import com.lanmetro.pbook.bean.Request;

public class Ask4GetspetypelistBean extends Request {

	private String customer_id;
	private String is_trial;
	private String specol_id;

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	/**
	 * is_trial is sent as the caller gives it; nothing here checks the value.
	 */
	public void setIs_trial(String is_trial) {
		this.is_trial = is_trial;
	}

	public void setSpecol_id(String specol_id) {
		this.specol_id = specol_id;
	}
}
