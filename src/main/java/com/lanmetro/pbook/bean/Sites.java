/*
 * Serializable record for one site: ids, names, photos, address, traffic text, status flags,
 * hours, coordinates, contacts, chief, introduction, area and distance. Every field is a string
 * that starts as null. The fixed serialVersionUID lets Java serialization read back instances
 * stored before a compatible change to the class.
 */
package com.lanmetro.pbook.bean;

import java.io.Serializable;

public class Sites implements Serializable{
	
	/**
	 * 序列化版本号
	 */
	private static final long serialVersionUID = -6720374348860231038L;
	
	private String site_id;

	private String site_name;

	private String site_photo;

	private String site_smallphoto;

	/**
	 * Both status fields are raw strings with no check here, so compare them with equals, not ==.
	 */
	private String default_site_status;

	private String site_address;

	private String site_traffic;

	private String site_status;

	/**
	 * The two hour fields are free text, and no format is enforced.
	 */
	private String business_hours;
	
	/**
	 * Coordinates are strings, so any distance calculation must parse them and handle null or
	 * blank values, because nothing here validates them.
	 */
	private String site_longitude;
	
	private String site_latitude;
	
	private String contact_phone;
	
	private String contact_name;
	
	private String site_email;
	
	private String chief_name;
	
	private String chief_phone;
	
	private String site_introduction;
	
	private String site_area;
	
	private String takebook_hours;
	
	/**
	 * Distance is its own string field and is not computed from the coordinates here. It stays
	 * null unless set or parsed.
	 */
	private String site_distance;
	
	
	
	/**
	 * Getters return the stored reference as is, or null when the field was never set.
	 */
	public String getBusiness_hours() {
		return business_hours;
	}

	
	
	public String getChief_name() {
		return chief_name;
	}

	
	
	public String getChief_phone() {
		return chief_phone;
	}

	
	
	public String getContact_name() {
		return contact_name;
	}

	
	
	public String getContact_phone() {
		return contact_phone;
	}

	
	
	public String getDefault_site_status() {
		return default_site_status;
	}

	
	
	public String getSite_address() {
		return site_address;
	}

	
	
	public String getSite_area() {
		return site_area;
	}

	
	
	public String getSite_distance() {
		return site_distance;
	}

	
	
	public String getSite_email() {
		return site_email;
	}

	
	
	public String getSite_id() {
		return site_id;
	}

	
	
	public String getSite_introduction() {
		return site_introduction;
	}

	
	
	public String getSite_latitude() {
		return site_latitude;
	}

	
	
	public String getSite_longitude() {
		return site_longitude;
	}

	
	
	public String getSite_name() {
		return site_name;
	}

	
	
	public String getSite_photo() {
		return site_photo;
	}

	
	
	public String getSite_smallphoto() {
		return site_smallphoto;
	}

	
	
	public String getSite_status() {
		return site_status;
	}

	
	
	public String getSite_traffic() {
		return site_traffic;
	}

	
	
	public String getTakebook_hours() {
		return takebook_hours;
	}

	
	
	/**
	 * Setters accept any value, including null or an empty string, without checks.
	 */
	public void setBusiness_hours(String business_hours) {
		this.business_hours = business_hours;
	}

	
	
	public void setChief_name(String chief_name) {
		this.chief_name = chief_name;
	}

	
	
	public void setChief_phone(String chief_phone) {
		this.chief_phone = chief_phone;
	}

	
	
	public void setContact_name(String contact_name) {
		this.contact_name = contact_name;
	}

	
	
	public void setContact_phone(String contact_phone) {
		this.contact_phone = contact_phone;
	}

	
	
	public void setDefault_site_status(String default_site_status) {
		this.default_site_status = default_site_status;
	}

	
	
	public void setSite_address(String site_address) {
		this.site_address = site_address;
	}

	
	
	public void setSite_area(String site_area) {
		this.site_area = site_area;
	}

	
	
	public void setSite_distance(String site_distance) {
		this.site_distance = site_distance;
	}

	
	
	public void setSite_email(String site_email) {
		this.site_email = site_email;
	}

	
	
	public void setSite_id(String site_id) {
		this.site_id = site_id;
	}

	
	
	public void setSite_introduction(String site_introduction) {
		this.site_introduction = site_introduction;
	}

	
	
	public void setSite_latitude(String site_latitude) {
		this.site_latitude = site_latitude;
	}

	
	
	public void setSite_longitude(String site_longitude) {
		this.site_longitude = site_longitude;
	}

	
	
	public void setSite_name(String site_name) {
		this.site_name = site_name;
	}

	
	
	public void setSite_photo(String site_photo) {
		this.site_photo = site_photo;
	}

	
	
	public void setSite_smallphoto(String site_smallphoto) {
		this.site_smallphoto = site_smallphoto;
	}

	
	
	public void setSite_status(String site_status) {
		this.site_status = site_status;
	}

	
	
	public void setSite_traffic(String site_traffic) {
		this.site_traffic = site_traffic;
	}

	
	
	public void setTakebook_hours(String takebook_hours) {
		this.takebook_hours = takebook_hours;
	}
}
