/*
 * Carries one activity's details together with signup and store fields for it, all as strings. It
 * is Serializable, so instances can be written and read with Java serialization. Two constructors
 * exist: an empty one for filling field by field through setters, and a four-argument one that
 * fills just title, photo, address and distance. No getter or setter converts, checks or defaults
 * a value, so any field not set reads as null.
 */
package com.lanmetro.pbook.bean;

import java.io.Serializable;

public class Activitys implements Serializable{
	/**
	 * A fixed serialVersionUID keeps serialized instances readable after compatible edits. Without
	 * it the JVM computes one from the class shape, so adding a field would make older serialized
	 * data fail to load.
	 */
	private static final long serialVersionUID = 887149665869197550L;
	private String activity_address;
	private String activity_content;
	/**
	 * Distance is stored as text, not a number, so it cannot be sorted or compared numerically
	 * without parsing.
	 */
	private String activity_distance;
	private String activity_hotspot;
	private String activity_id;
	/**
	 * Latitude and longitude are strings, so code that needs coordinates must parse both and
	 * handle empty or malformed values.
	 */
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
	/**
	 * Signup date, id, name, phone and status are stored independently; nothing here ties them
	 * together or requires them to be set together.
	 */
	private String signup_date;
	private String signup_id;
	private String signup_name;
	private String signup_phone;
	/**
	 * The signup range bounds are two independent strings, and nothing here checks that from
	 * precedes to.
	 */
	private String signup_rangefrom;
	private String signup_rangeto;
	private String signup_status;
	/**
	 * Separate from activity_distance; both are held, and this class does not derive one from the
	 * other.
	 */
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

	public void setActivity_address(String activity_address) {
		this.activity_address = activity_address;
	}

	public void setActivity_content(String activity_content) {
		this.activity_content = activity_content;
	}

	public void setActivity_distance(String activity_distance) {
		this.activity_distance = activity_distance;
	}

	public void setActivity_hotspot(String activity_hotspot) {
		this.activity_hotspot = activity_hotspot;
	}

	public void setActivity_id(String activity_id) {
		this.activity_id = activity_id;
	}

	public void setActivity_latitude(String activity_latitude) {
		this.activity_latitude = activity_latitude;
	}

	public void setActivity_longitude(String activity_longitude) {
		this.activity_longitude = activity_longitude;
	}

	public void setActivity_phone(String activity_phone) {
		this.activity_phone = activity_phone;
	}

	public void setActivity_photo(String activity_photo) {
		this.activity_photo = activity_photo;
	}

	public void setActivity_smallphoto(String activity_smallphoto) {
		this.activity_smallphoto = activity_smallphoto;
	}

	public void setActivity_status(String activity_status) {
		this.activity_status = activity_status;
	}

	public void setActivity_tip(String activity_tip) {
		this.activity_tip = activity_tip;
	}

	public void setActivity_title(String activity_title) {
		this.activity_title = activity_title;
	}

	public void setActivity_type(String activity_type) {
		this.activity_type = activity_type;
	}

	public void setAge_range(String age_range) {
		this.age_range = age_range;
	}

	public void setSignup_date(String signup_date) {
		this.signup_date = signup_date;
	}

	public void setSignup_id(String signup_id) {
		this.signup_id = signup_id;
	}

	public void setSignup_name(String signup_name) {
		this.signup_name = signup_name;
	}

	public void setSignup_phone(String signup_phone) {
		this.signup_phone = signup_phone;
	}

	public void setSignup_rangefrom(String signup_rangefrom) {
		this.signup_rangefrom = signup_rangefrom;
	}

	public void setSignup_rangeto(String signup_rangeto) {
		this.signup_rangeto = signup_rangeto;
	}

	public void setSignup_status(String signup_status) {
		this.signup_status = signup_status;
	}

	public void setSite_distance(String site_distance) {
		this.site_distance = site_distance;
	}

	public void setStore_date(String store_date) {
		this.store_date = store_date;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

	public void setStore_status(String store_status) {
		this.store_status = store_status;
	}

	public void setTime_range(String time_range) {
		this.time_range = time_range;
	}

	/**
	 * Needed alongside the four-argument constructor, because declaring that one removes the
	 * implicit no-argument constructor that setter-based creation needs.
	 */
	public Activitys() {

	}

	/**
	 * Fills only title, photo, address and distance; every other field stays null until a setter
	 * is called.
	 */
	public Activitys(String activity_title, String activity_photo,
			String activity_address, String activity_distance) {
		// Explicit call to Object's constructor, with no effect beyond what the implicit call
		// would do.
		super();
		this.activity_title = activity_title;
		this.activity_photo = activity_photo;
		this.activity_address = activity_address;
		this.activity_distance = activity_distance;
	}
}
