/*
 * Plain mutable holder for one message record: each field is private and has a getter and setter
 * that store and return it with no checks, conversion or copying. It is Serializable, so Java
 * serialization of an instance also walks the nested EpoMsgBean reference. UserMessage groups
 * these records into a page.
 */
package com.lanmetro.pbook.entity;

import java.io.Serializable;

/**
 * 消息BEAN
 * 
 */
public class PushMessageBean implements Serializable {
	
    private String activity; //Activity名字
    private String customer_phone; //电话
    /**
     * This is the only int field, so a bean that has not been filled reads 0 here while every
     * other field reads null.
     */
    private int deletestaus;
    /**
     * Times and dates stay as raw strings, and no parsing or format check happens in this class.
     */
    private String elapsed_time;
    private String extend_message;
    private String extend_origin_id;
    private String extend_origin_message;
    private String extend_origin_photo;
    private String extend_product_detail_id;
    /**
     * The nested object is held by reference: the getter and setter share one instance with the
     * caller, so a change made on either side shows up in this bean.
     */
    private EpoMsgBean extend_product_obj;
    
    private String extend_product_type;

    /**
     * The push flag is kept as text, not a boolean, so callers compare strings and an unset value
     * is null rather than false.
     */
    private String isFromPush;
    private String message;
    /**
     * The ID is a string, so callers compare it as text, not as a number.
     */
    private String message_id;
    private String message_type; //消息类型
    private String replay_customer_name;
    private String replay_customer_photo;
    private String ret;
    private String send_date;
    private String status;
    private String title;
	public String getActivity() {
		return activity;
	}
	public String getCustomer_phone() {
		return customer_phone;
	}
	public int getDeletestaus() {
		return deletestaus;
	}
	public String getElapsed_time() {
		return elapsed_time;
	}
	public String getExtend_message() {
		return extend_message;
	}
	public String getExtend_origin_id() {
		return extend_origin_id;
	}
	public String getExtend_origin_message() {
		return extend_origin_message;
	}
	public String getExtend_origin_photo() {
		return extend_origin_photo;
	}
	public String getExtend_product_detail_id() {
		return extend_product_detail_id;
	}
	/**
	 * This returns the stored object itself, so callers that change it change this bean's content
	 * too.
	 */
	public EpoMsgBean getExtend_product_obj() {
		return extend_product_obj;
	}
	public String getExtend_product_type() {
		return extend_product_type;
	}
	public String getIsFromPush() {
		return isFromPush;
	}
	public String getMessage() {
		return message;
	}
	public String getMessage_id() {
		return message_id;
	}
	public String getMessage_type() {
		return message_type;
	}
	public String getReplay_customer_name() {
		return replay_customer_name;
	}
	public String getReplay_customer_photo() {
		return replay_customer_photo;
	}
	public String getRet() {
		return ret;
	}
	public String getSend_date() {
		return send_date;
	}
	public String getStatus() {
		return status;
	}
	public String getTitle() {
		return title;
	}
	/**
	 * Setters assign directly and check neither null nor format, so whatever the parser or caller
	 * passes, null included, is stored as given.
	 */
	public void setActivity(String activity) {
		this.activity = activity;
	}
	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}
	public void setDeletestaus(int deletestaus) {
		this.deletestaus = deletestaus;
	}
	public void setElapsed_time(String elapsed_time) {
		this.elapsed_time = elapsed_time;
	}
	public void setExtend_message(String extend_message) {
		this.extend_message = extend_message;
	}
	public void setExtend_origin_id(String extend_origin_id) {
		this.extend_origin_id = extend_origin_id;
	}
	public void setExtend_origin_message(String extend_origin_message) {
		this.extend_origin_message = extend_origin_message;
	}
	public void setExtend_origin_photo(String extend_origin_photo) {
		this.extend_origin_photo = extend_origin_photo;
	}
	public void setExtend_product_detail_id(String extend_product_detail_id) {
		this.extend_product_detail_id = extend_product_detail_id;
	}
	public void setExtend_product_obj(EpoMsgBean extend_product_obj) {
		this.extend_product_obj = extend_product_obj;
	}
	public void setExtend_product_type(String extend_product_type) {
		this.extend_product_type = extend_product_type;
	}
	public void setIsFromPush(String isFromPush) {
		this.isFromPush = isFromPush;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setMessage_id(String message_id) {
		this.message_id = message_id;
	}
	public void setMessage_type(String message_type) {
		this.message_type = message_type;
	}
	public void setReplay_customer_name(String replay_customer_name) {
		this.replay_customer_name = replay_customer_name;
	}
	public void setReplay_customer_photo(String replay_customer_photo) {
		this.replay_customer_photo = replay_customer_photo;
	}
	public void setRet(String ret) {
		this.ret = ret;
	}
	public void setSend_date(String send_date) {
		this.send_date = send_date;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public void setTitle(String title) {
		this.title = title;
	}
    
}
