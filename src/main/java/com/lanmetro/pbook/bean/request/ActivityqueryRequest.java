/*
 * Query request that filters activities for a customer, by hotspot, location and signup-count
 * range, and returns them one page at a time. It has no constructor of its own, so every field
 * starts null or 0 and is filled only through setters. Unlike some sibling requests, it never
 * calls setIs_encrypt.
 */
package com.lanmetro.pbook.bean.request;

import com.lanmetro.pbook.bean.Request;

/**
 * @说明: 活动查询请求
 */

@SuppressWarnings("serial")
public class ActivityqueryRequest extends Request {

	private String customer_phone;
	private String customer_id;
	private String activity_hotspot;
	private String user_longitude;//经度
	private String user_latitude;//纬度
	/**
	 * Both bounds of the range are text, so any numeric comparison is done by whoever reads them,
	 * not here.
	 */
	private String signup_rangefrom;//报名人数范围下限
	private String signup_rangeto;//报名人数范围上限
	/**
	 * Defaults to 0 when setPage_id is never called.
	 */
	private int page_id;// 请求页号
	/**
	 * Also defaults to 0 if left unset.
	 */
	private int count;// 每页数量
	
	public String getActivity_hotspot() {
		return activity_hotspot;
	}
	public int getCount() {
		return count;
	}
	public String getCustomer_id() {
		return customer_id;
	}
	public String getCustomer_phone() {
		return customer_phone;
	}
	public int getPage_id() {
		return page_id;
	}
	public String getSignup_rangefrom() {
		return signup_rangefrom;
	}
	public String getSignup_rangeto() {
		return signup_rangeto;
	}
	public String getUser_latitude() {
		return user_latitude;
	}
	public String getUser_longitude() {
		return user_longitude;
	}
	public void setActivity_hotspot(String activity_hotspot) {
		this.activity_hotspot = activity_hotspot;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}
	public void setPage_id(int page_id) {
		this.page_id = page_id;
	}
	public void setSignup_rangefrom(String signup_rangefrom) {
		this.signup_rangefrom = signup_rangefrom;
	}
	public void setSignup_rangeto(String signup_rangeto) {
		this.signup_rangeto = signup_rangeto;
	}
	public void setUser_latitude(String user_latitude) {
		this.user_latitude = user_latitude;
	}
	public void setUser_longitude(String user_longitude) {
		this.user_longitude = user_longitude;
	}

	

}
