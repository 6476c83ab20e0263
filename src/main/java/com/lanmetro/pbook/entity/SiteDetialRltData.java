/*
 * Serializable record of one site's details: contact people, address, hours, coordinates, photo
 * and status, each in a private field with a plain getter and setter. Every value except the
 * status is text, so numbers such as coordinates and area reach callers unparsed and unchecked. An
 * instance that has not been filled returns null for every string and 0 for the status.
 */
package com.lanmetro.pbook.entity;

import java.io.Serializable;

/**
 * 网点详情数据
 * 
 */
public class SiteDetialRltData implements Serializable{

	/**
	 * The hour fields hold free text as received, and no time format is imposed on them.
	 */
	private String business_hours; //营业时间
    private String chief_name; //负责人名字
    private String chief_phone; //负责人电话
    private String contact_name; //联系人
    private String contact_phone; //联系人电话
    private String site_address; //网点地址
    /**
     * The area is free text, not a number, so callers must parse it themselves before doing any
     * arithmetic.
     */
    private String site_area; //大约面积
    
    private String site_email; //网点Email
    private String site_id; //网点ID
    private String site_introduction; //简介
    /**
     * Latitude and longitude are strings, so a caller must parse them before any map or distance
     * use. An unset value is null, and Double.parseDouble on null throws.
     */
    private String site_latitude;
    private String site_longitude;
    private String site_name; //网点名称
    private String site_photo; //网点图片
    /**
     * This is the only int field, so a fresh instance reports status 0 before any setter runs.
     * This class does not define what each status value means.
     */
    private int site_status;
    private String site_traffic; //交通
    private String takebook_hours; //取书时间
    
	/**
	 * Getters return the stored value directly. Setters accept any value, null included, so
	 * callers should expect missing fields.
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
	public String getSite_address() {
		return site_address;
	}
	public String getSite_area() {
		return site_area;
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
	public int getSite_status() {
		return site_status;
	}
	public String getSite_traffic() {
		return site_traffic;
	}
	public String getTakebook_hours() {
		return takebook_hours;
	}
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
	public void setSite_address(String site_address) {
		this.site_address = site_address;
	}
	public void setSite_area(String site_area) {
		this.site_area = site_area;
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
	public void setSite_status(int site_status) {
		this.site_status = site_status;
	}
	public void setSite_traffic(String site_traffic) {
		this.site_traffic = site_traffic;
	}
	public void setTakebook_hours(String takebook_hours) {
		this.takebook_hours = takebook_hours;
	}
    
}
