package com.lanmetro.pbook.bean;

import java.io.Serializable;

/**
 * serialVersionUID is fixed, so serialized copies stay readable while fields only get added.
 * Changing a field's type still breaks reading older copies.
 */
public class Activitys implements Serializable{
	private static final long serialVersionUID = 887149665869197550L;
	/**
	 * Every value is kept as text, including coordinates, distances, ranges and statuses. Callers
	 * must parse them before any numeric use.
	 */
	private String activity_address;
	private String activity_content;
	private String activity_distance;
	private String activity_hotspot;
	private String activity_id;
	private String activity_latitude;
	private String activity_longitude;
	private String activity_phone;
	private String activity_photo;
	private String activity_smallphoto;
	private String activity_status;
	private String activity_tip;
	private String activity_title;
	private String activity_type;
	private String age_range;
	private String signup_date;
	private String signup_id;
	private String signup_name;
	private String signup_phone;
	/**
	 * The sign-up range bounds are stored as given, with no check that from comes before to.
	 */
	private String signup_rangefrom;
	private String signup_rangeto;
	private String signup_status;
	private String site_distance;
	private String store_date;
	private String store_id;
	private String store_status;
	private String time_range;

	public String getActivity_address() {
		return this.activity_address;
	}

	public String getActivity_content() {
		return this.activity_content;
	}

	public String getActivity_distance() {
		return this.activity_distance;
	}

	public String getActivity_hotspot() {
		return this.activity_hotspot;
	}

	public String getActivity_id() {
		return this.activity_id;
	}

	public String getActivity_latitude() {
		return this.activity_latitude;
	}

	public String getActivity_longitude() {
		return this.activity_longitude;
	}

	public String getActivity_phone() {
		return this.activity_phone;
	}

	public String getActivity_photo() {
		return this.activity_photo;
	}

	public String getActivity_smallphoto() {
		return this.activity_smallphoto;
	}

	public String getActivity_status() {
		return this.activity_status;
	}

	public String getActivity_tip() {
		return this.activity_tip;
	}

	public String getActivity_title() {
		return this.activity_title;
	}

	public String getActivity_type() {
		return this.activity_type;
	}

	public String getAge_range() {
		return this.age_range;
	}

	public String getSignup_date() {
		return this.signup_date;
	}

	public String getSignup_id() {
		return this.signup_id;
	}

	public String getSignup_name() {
		return this.signup_name;
	}

	public String getSignup_phone() {
		return this.signup_phone;
	}

	public String getSignup_rangefrom() {
		return this.signup_rangefrom;
	}

	public String getSignup_rangeto() {
		return this.signup_rangeto;
	}

	public String getSignup_status() {
		return this.signup_status;
	}

	public String getSite_distance() {
		return this.site_distance;
	}

	public String getStore_date() {
		return this.store_date;
	}

	public String getStore_id() {
		return this.store_id;
	}

	public String getStore_status() {
		return this.store_status;
	}

	public String getTime_range() {
		return this.time_range;
	}

	public void setActivity_address(String paramString) {
		this.activity_address = paramString;
	}

	public void setActivity_content(String paramString) {
		this.activity_content = paramString;
	}

	public void setActivity_distance(String paramString) {
		this.activity_distance = paramString;
	}

	public void setActivity_hotspot(String paramString) {
		this.activity_hotspot = paramString;
	}

	public void setActivity_id(String paramString) {
		this.activity_id = paramString;
	}

	public void setActivity_latitude(String paramString) {
		this.activity_latitude = paramString;
	}

	public void setActivity_longitude(String paramString) {
		this.activity_longitude = paramString;
	}

	public void setActivity_phone(String paramString) {
		this.activity_phone = paramString;
	}

	public void setActivity_photo(String paramString) {
		this.activity_photo = paramString;
	}

	public void setActivity_smallphoto(String paramString) {
		this.activity_smallphoto = paramString;
	}

	public void setActivity_status(String paramString) {
		this.activity_status = paramString;
	}

	public void setActivity_tip(String paramString) {
		this.activity_tip = paramString;
	}

	public void setActivity_title(String paramString) {
		this.activity_title = paramString;
	}

	public void setActivity_type(String paramString) {
		this.activity_type = paramString;
	}

	public void setAge_range(String paramString) {
		this.age_range = paramString;
	}

	public void setSignup_date(String paramString) {
		this.signup_date = paramString;
	}

	public void setSignup_id(String paramString) {
		this.signup_id = paramString;
	}

	public void setSignup_name(String paramString) {
		this.signup_name = paramString;
	}

	public void setSignup_phone(String paramString) {
		this.signup_phone = paramString;
	}

	public void setSignup_rangefrom(String paramString) {
		this.signup_rangefrom = paramString;
	}

	public void setSignup_rangeto(String paramString) {
		this.signup_rangeto = paramString;
	}

	public void setSignup_status(String paramString) {
		this.signup_status = paramString;
	}

	public void setSite_distance(String paramString) {
		this.site_distance = paramString;
	}

	public void setStore_date(String paramString) {
		this.store_date = paramString;
	}

	public void setStore_id(String paramString) {
		this.store_id = paramString;
	}

	public void setStore_status(String paramString) {
		this.store_status = paramString;
	}

	public void setTime_range(String paramString) {
		this.time_range = paramString;
	}

	/**
	 * Leaves every field null.
	 */
	public Activitys() {

	}

	/**
	 * Sets only title, photo, address and distance; all other fields stay null. The argument order
	 * differs from the field order. All four are Strings, so swapped arguments still compile.
	 */
	public Activitys(String activity_title, String activity_photo,
			String activity_address, String activity_distance) {
		super();
		this.activity_title = activity_title;
		this.activity_photo = activity_photo;
		this.activity_address = activity_address;
		this.activity_distance = activity_distance;
	}
}
