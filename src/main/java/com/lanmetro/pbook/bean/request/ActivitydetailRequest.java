/*
 * Request for one activity's detail on behalf of a customer. It can also carry the user's
 * coordinates, held as text.
 */
package com.lanmetro.pbook.bean.request;

import com.lanmetro.pbook.bean.Request;

/**
 * @说明: 活动详情请求
 */

@SuppressWarnings("serial")
public class ActivitydetailRequest extends Request {

	private String customer_phone;
	private String customer_id;
	private String user_longitude;//经度
	private String user_latitude;//纬度
	private String activity_id;
	
	/**
	 * Leaves user_longitude and user_latitude null; callers must use the setters if they want
	 * coordinates sent.
	 */
	public ActivitydetailRequest(String customer_phone, String customer_id,
			String activity_id) {
		super();
		this.customer_phone = customer_phone;
		this.customer_id = customer_id;
		this.activity_id = activity_id;
		setIs_encrypt("0");
	}
	
	/**
	 * Leaves every field null and does not touch the inherited encrypt flag.
	 */
	public ActivitydetailRequest(){
		
	}
	
	
	
	public String getActivity_id() {
		return activity_id;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getCustomer_phone() {
		return customer_phone;
	}

	public String getUser_latitude() {
		return user_latitude;
	}

	public String getUser_longitude() {
		return user_longitude;
	}

	public void setActivity_id(String activity_id) {
		this.activity_id = activity_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public void setUser_latitude(String user_latitude) {
		this.user_latitude = user_latitude;
	}

	public void setUser_longitude(String user_longitude) {
		this.user_longitude = user_longitude;
	}
}
