/*
 * Plain holder of a payment's answer, channel, status and type, read and set through public
 * fields.
 */
package com.lanmetro.pbook.bean.activity;

import java.io.Serializable;

public class PayStatus implements Serializable {

	public Ans4servicepay ans4servicepay;
	public int channel;
	public int status;
	public String type;
}
