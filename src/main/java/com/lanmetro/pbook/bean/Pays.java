/*
 * Payment record for activating a membership, with customer id, payment code, method, reason,
 * amount and status. Every field starts with a preset value, so an instance never set still
 * reports type 1, value 100 and status 0, meaning pending.
 */
package com.lanmetro.pbook.bean;

/**
 * 激活会员Pay
 * 
 *
 */
public class Pays {
	private String customer_id = "164636"; //用户ID
	private String pay_code = "YUIHJGFTYRUI"; //支付编号
	private int pay_type = 1; //支付方式（1:微信）
	private String pay_reason = "激活会员帐号"; //支付原因
	/**
	 * The amount is an int, and its unit is not stated here.
	 */
	private int pay_value = 100; //支付金额
	/**
	 * Nothing limits the int to the three listed codes.
	 */
	private int pay_status = 0; //支付状态（0:待支付,1:已支付,2:支付失败）
	
	
	
	public String getCustomer_id() {
		return customer_id;
	}

	
	
	public String getPay_code() {
		return pay_code;
	}

	
	
	public String getPay_reason() {
		return pay_reason;
	}

	
	
	public int getPay_status() {
		return pay_status;
	}

	
	
	public int getPay_type() {
		return pay_type;
	}

	
	
	public int getPay_value() {
		return pay_value;
	}

	
	
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	
	
	public void setPay_code(String pay_code) {
		this.pay_code = pay_code;
	}

	
	
	public void setPay_reason(String pay_reason) {
		this.pay_reason = pay_reason;
	}

	
	
	public void setPay_status(int pay_status) {
		this.pay_status = pay_status;
	}

	
	
	public void setPay_type(int pay_type) {
		this.pay_type = pay_type;
	}

	
	
	public void setPay_value(int pay_value) {
		this.pay_value = pay_value;
	}
}
