/*
 * Details of one activity: address, urls, content, fee, id, location, phone, photo, tip, title,
 * type, age range, limits, sign-up counts and window, store status and time range. Every field is
 * a string with a getter. Only store_status also has a setter, so it is the one field callers can
 * change after the bean is filled.
 */
package com.lanmetro.pbook.bean.data;

import java.io.Serializable;

public class ActivitydetailRltData implements Serializable {

	private String activity_address;
	private String activity_basic_url;
	private String activity_content;
	private String activity_fee;
	private String activity_id;
	/**
	 * Latitude and longitude are strings, so any map use needs the caller to parse them.
	 */
	private String activity_latitude;
	private String activity_longitude;
	private String activity_phone;
	private String activity_photo;
	private String activity_tip;
	private String activity_title;
	private String activity_type;
	private String activity_url;
	private String age_range;
	/**
	 * limit_num and signup_num are strings, so comparing them needs parsing first.
	 */
	private String limit_num;
	private String signup_num;
	/**
	 * The bounds of the sign-up window are kept as raw text.
	 */
	private String signup_rangefrom;
	private String signup_rangeto;
	private String store_status;
	private String time_range;

	public String getActivity_address() {
		return activity_address;
	}

	public String getActivity_basic_url() {
		return activity_basic_url;
	}

	public String getActivity_content() {
		return activity_content;
	}

	public String getActivity_fee() {
		return activity_fee;
	}

	public String getActivity_id() {
		return activity_id;
	}

	public String getActivity_latitude() {
		return activity_latitude;
	}

	public String getActivity_longitude() {
		return activity_longitude;
	}

	public String getActivity_phone() {
		return activity_phone;
	}

	public String getActivity_photo() {
		return activity_photo;
	}

	public String getActivity_tip() {
		return activity_tip;
	}

	public String getActivity_title() {
		return activity_title;
	}

	public String getActivity_type() {
		return activity_type;
	}

	public String getActivity_url() {
		return activity_url;
	}

	public String getAge_range() {
		return age_range;
	}

	public String getLimit_num() {
		return limit_num;
	}

	public String getSignup_num() {
		return signup_num;
	}

	public String getSignup_rangefrom() {
		return signup_rangefrom;
	}

	public String getSignup_rangeto() {
		return signup_rangeto;
	}

	public String getStore_status() {
		return store_status;
	}

	/**
	 * The only setter in this class. It lets the store status change in place without refetching
	 * the other fields.
	 */
	public void setStore_status(String store_status) {
		this.store_status = store_status;
	}

	public String getTime_range() {
		return time_range;
	}
}
