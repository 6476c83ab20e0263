package com.lanmetro.pbook.bean.model;

import java.io.Serializable;

/**
 * State of the promo code screen. status: "0" nothing checked, "1" invalid, "2" valid, "3" check failed.
 */
public class PromocodeModel implements Serializable {

	public String codeInfo;
	public String codeResult;
	public String discount;
	public boolean isSendMsg;
	public String status = "0";

	public void init() {
		status = "0";
		codeInfo = null;
		codeResult = null;
		discount = null;
		isSendMsg = false;
	}

	public void copyToIt(PromocodeModel other) {
		other.status = status;
		other.codeInfo = codeInfo;
		other.codeResult = codeResult;
		other.discount = discount;
		other.isSendMsg = isSendMsg;
	}
}
