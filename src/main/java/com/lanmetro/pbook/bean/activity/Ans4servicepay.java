package com.lanmetro.pbook.bean.activity;

import java.io.Serializable;

public class Ans4servicepay implements Serializable {

	private String customer_id;
	private String pay_id;
	private String pay_reason;
	private String pay_value;

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public String getPay_id() {
		return pay_id;
	}

	public void setPay_id(String pay_id) {
		this.pay_id = pay_id;
	}

	public void setPay_reason(String pay_reason) {
		this.pay_reason = pay_reason;
	}

	public String getPay_value() {
		return pay_value;
	}

	public void setPay_value(String pay_value) {
		this.pay_value = pay_value;
	}

	/**
	 * The name of what is paid for, shown on the pay screen: the answer's pay_reason.
	 */
	public String getActivityname() {
		return pay_reason;
	}
}
