/*
 * A serializable holder for the six string values of a prepay answer: app id, merchant id, nonce,
 * prepay id, signature and timestamp. Only getters are shown, and nothing in the class sets the
 * fields.
 */
package com.lanmetro.pbook.activity.aca.bean;

import java.io.Serializable;

public class Ans4wxprepay implements Serializable {

	private String app_id;
	private String mch_id;
	private String noncestr;
	private String prepay_id;
	private String sign;
	private String timestamp;

	public String getApp_id() {
		return app_id;
	}

	public String getMch_id() {
		return mch_id;
	}

	public String getNoncestr() {
		return noncestr;
	}

	public String getPrepay_id() {
		return prepay_id;
	}

	public String getSign() {
		return sign;
	}

	public String getTimestamp() {
		return timestamp;
	}
}
