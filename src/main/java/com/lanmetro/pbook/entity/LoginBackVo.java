/*
 * Holds a customer's profile as a serializable bean of String fields, from identity and contact
 * data through status, level, points, region codes and delivery contact. Values are stored and
 * returned as given. The one derived value is getCustomer_status_zn, which turns the stored status
 * code into a display label.
 */
package com.lanmetro.pbook.entity;

import java.io.Serializable;

//登陆成功后里面的对象
public class LoginBackVo implements Serializable{
	/**
	 * An explicit version ID lets serialized copies survive field additions or removals; changing
	 * it makes earlier serialized copies unreadable.
	 */
	private static final long serialVersionUID = 3068234875876884863L;
	private String customer_id;
    private String customer_code;
    private String customer_account;
    private String customer_name;
    private String customer_phone;
    private String customer_address;
    private String customer_zipcode;
    private String customer_gender;
    private String customer_experience;
    private String customer_area;
    /**
     * Level and points, like every other field here, are text; numeric use needs parsing by the
     * caller.
     */
    private String customer_level;//客户级别考
    private String customer_points;//客户积分
    private String customer_photo;
    private String customer_birthday;
    private String customer_referee;//推荐人
    private String org_name;
    /**
     * Raw status code. getCustomer_status_zn reads this field on each call, so a new value from
     * setCustomer_status is reflected at once.
     */
    private String customer_status;//当前状态
    private String customer_type;//客户类
    private String default_takesite;//默认自提书店
    private String delivery_name;
    private String delivery_phone;
    /**
     * A text flag rather than a boolean; nothing here limits its values.
     */
    private String has_pwd;
    private String lock_reason;
    private String register_status;
    private String code_area;
    /**
     * Region codes are kept as separate text fields, with no check that city, district and
     * province agree.
     */
    private String city_code;
    private String district_code;
    private String province_code;
    private String delay_coupon;
    private String leader_id;
    private String child_name;
	
    /**
     * Getters return stored values as is, or null for any field never set.
     */
    public String getChild_name() {
		return child_name;
	}
	public String getCity_code() {
		return city_code;
	}
	public String getCode_area() {
		return code_area;
	}
	public String getCustomer_account() {
		return customer_account;
	}
	public String getCustomer_address() {
		return customer_address;
	}
	public String getCustomer_area() {
		return customer_area;
	}
	public String getCustomer_birthday() {
		return customer_birthday;
	}
	public String getCustomer_code() {
		return customer_code;
	}
	public String getCustomer_experience() {
		return customer_experience;
	}
	public String getCustomer_gender() {
		return customer_gender;
	}
	public String getCustomer_id() {
		return customer_id;
	}
	public String getCustomer_level() {
		return customer_level;
	}
	public String getCustomer_name() {
		return customer_name;
	}
	public String getCustomer_phone() {
		return customer_phone;
	}
	public String getCustomer_photo() {
		return customer_photo;
	}
	public String getCustomer_points() {
		return customer_points;
	}
	public String getCustomer_referee() {
		return customer_referee;
	}
	public String getCustomer_status() {
		return customer_status;
	}
	/**
	 * Checks the status against "0", "1", "2" and "91" in order and returns the matching Chinese
	 * label, or an empty string for anything else. Calling equals on the constant means a null
	 * status gives an empty string instead of a NullPointerException. Matching is exact, so "02"
	 * or " 2" also gives an empty string; for example, "91" fails the first three tests and
	 * returns the fourth label. Because it is named as a getter with no field or setter, a
	 * bean-reading tool sees it as a read-only property.
	 */
	public String getCustomer_status_zn() {
		return "0".equals(customer_status)?"未开通"
				: "1".equals(customer_status)?"开通待审核"
				: "2".equals(customer_status)?"正常订阅"
				: "91".equals(customer_status)?"冻结"
				:"";
	}
	public String getCustomer_type() {
		return customer_type;
	}
	public String getCustomer_zipcode() {
		return customer_zipcode;
	}
	public String getDefault_takesite() {
		return default_takesite;
	}
	public String getDelay_coupon() {
		return delay_coupon;
	}
	public String getDelivery_name() {
		return delivery_name;
	}
	public String getDelivery_phone() {
		return delivery_phone;
	}
	public String getDistrict_code() {
		return district_code;
	}
	public String getHas_pwd() {
		return has_pwd;
	}
	public String getLeader_id() {
		return leader_id;
	}
	public String getLock_reason() {
		return lock_reason;
	}
	public String getOrg_name() {
		return org_name;
	}
	public String getProvince_code() {
		return province_code;
	}
	public String getRegister_status() {
		return register_status;
	}
	/**
	 * Setters assign directly with no trimming or validation; a later call replaces the earlier
	 * value.
	 */
	public void setChild_name(String child_name) {
		this.child_name = child_name;
	}
	public void setCity_code(String city_code) {
		this.city_code = city_code;
	}
	public void setCode_area(String code_area) {
		this.code_area = code_area;
	}
	public void setCustomer_account(String customer_account) {
		this.customer_account = customer_account;
	}
	public void setCustomer_address(String customer_address) {
		this.customer_address = customer_address;
	}
	public void setCustomer_area(String customer_area) {
		this.customer_area = customer_area;
	}
	public void setCustomer_birthday(String customer_birthday) {
		this.customer_birthday = customer_birthday;
	}
	public void setCustomer_code(String customer_code) {
		this.customer_code = customer_code;
	}
	public void setCustomer_experience(String customer_experience) {
		this.customer_experience = customer_experience;
	}
	public void setCustomer_gender(String customer_gender) {
		this.customer_gender = customer_gender;
	}
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
	public void setCustomer_level(String customer_level) {
		this.customer_level = customer_level;
	}
	public void setCustomer_name(String customer_name) {
		this.customer_name = customer_name;
	}
	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}
	public void setCustomer_photo(String customer_photo) {
		this.customer_photo = customer_photo;
	}
	public void setCustomer_points(String customer_points) {
		this.customer_points = customer_points;
	}
	public void setCustomer_referee(String customer_referee) {
		this.customer_referee = customer_referee;
	}
	public void setCustomer_status(String customer_status) {
		this.customer_status = customer_status;
	}
	public void setCustomer_type(String customer_type) {
		this.customer_type = customer_type;
	}
	public void setCustomer_zipcode(String customer_zipcode) {
		this.customer_zipcode = customer_zipcode;
	}
	public void setDefault_takesite(String default_takesite) {
		this.default_takesite = default_takesite;
	}
	public void setDelay_coupon(String delay_coupon) {
		this.delay_coupon = delay_coupon;
	}
	public void setDelivery_name(String delivery_name) {
		this.delivery_name = delivery_name;
	}
	public void setDelivery_phone(String delivery_phone) {
		this.delivery_phone = delivery_phone;
	}
	public void setDistrict_code(String district_code) {
		this.district_code = district_code;
	}
	public void setHas_pwd(String has_pwd) {
		this.has_pwd = has_pwd;
	}
	public void setLeader_id(String leader_id) {
		this.leader_id = leader_id;
	}
	public void setLock_reason(String lock_reason) {
		this.lock_reason = lock_reason;
	}
	public void setOrg_name(String org_name) {
		this.org_name = org_name;
	}
	public void setProvince_code(String province_code) {
		this.province_code = province_code;
	}
	public void setRegister_status(String register_status) {
		this.register_status = register_status;
	}
	 
    
}
