/*
 * Public-field bundle of homework and step-model answers, a customer id and a step, carried as one
 * object.
 */
package com.lanmetro.pbook.bean.course;

import java.io.Serializable;

public class GenSongWebViewBean implements Serializable {

	public Ans4Gethomework ans4Gethomework;
	public Ans4Stepmodel ans4Stepmodel;
	public String customer_id;
	public Stepinfo stepinfo;
}
