/*
 * Holds a sign-up's activity and applicant details as strings. It has only getters and no setters
 * or constructors, so the values can be filled only by reflection-based parsing or by
 * deserialization.
 */
package com.lanmetro.pbook.bean.activity;

import java.io.Serializable;

public class Ans4signupdetails implements Serializable {

	private String activity_address;
	private String activity_basic_url;
	private String activity_fee;
	private String activity_tip;
	private String activity_title;
	/**
	 * The dates and the range ends are kept as raw strings, and no parsing or format is applied
	 * here.
	 */
	private String signup_birthdate;
	private String signup_date;
	private String signup_gender;
	private String signup_name;
	private String signup_phone;
	private String signup_rangefrom;
	private String signup_rangeto;
	/**
	 * The status is the server's string, with no mapping to a fixed set of values in this class.
	 */
	private String signup_status;
	private String time_range;

	public String getActivity_address() {
		return activity_address;
	}

	public String getActivity_basic_url() {
		return activity_basic_url;
	}

	public String getActivity_fee() {
		return activity_fee;
	}

	public String getActivity_tip() {
		return activity_tip;
	}

	public String getActivity_title() {
		return activity_title;
	}

	public String getSignup_birthdate() {
		return signup_birthdate;
	}

	public String getSignup_date() {
		return signup_date;
	}

	public String getSignup_gender() {
		return signup_gender;
	}

	public String getSignup_name() {
		return signup_name;
	}

	public String getSignup_phone() {
		return signup_phone;
	}

	public String getSignup_rangefrom() {
		return signup_rangefrom;
	}

	public String getSignup_rangeto() {
		return signup_rangeto;
	}

	public String getSignup_status() {
		return signup_status;
	}

	public String getTime_range() {
		return time_range;
	}
}
