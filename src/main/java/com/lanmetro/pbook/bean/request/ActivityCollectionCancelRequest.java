/*
 * Request body that removes an activity from a customer's favourites. The body has the customer's
 * phone and id plus a list of activity ids. Both constructors create the list, so the getter
 * returns a non-null list unless setActivity_ids later stores null.
 */
package com.lanmetro.pbook.bean.request;

import com.lanmetro.pbook.bean.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * @说明: 取消活动收藏的请求
 */

@SuppressWarnings("serial")
public class ActivityCollectionCancelRequest extends Request {

	private String customer_phone;
	private String customer_id;
	private List<String> activity_ids;// 要取消收藏的活动id,只能单个操作

	/**
	 * Builds the list with capacity 1 and adds the one id, so the list always has exactly one
	 * element, even when activity_id is null.
	 */
	public ActivityCollectionCancelRequest(String phone, String id,String activity_id) {
		activity_ids = new ArrayList<String>(1);
		this.customer_phone = phone;
		this.customer_id = id;
		this.activity_ids.add(activity_id);
		// Only this constructor passes "0" to the inherited setIs_encrypt; the no-arg form keeps
		// the superclass default.
		setIs_encrypt("0");
	}
	
	public ActivityCollectionCancelRequest() {
		activity_ids = new ArrayList<String>(1);
	}

	public List<String> getActivity_ids() {
		return activity_ids;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getCustomer_phone() {
		return customer_phone;
	}

	/**
	 * Stores the caller's list reference, so later changes to that list show up in this request.
	 */
	public void setActivity_ids(List<String> activity_ids) {
		this.activity_ids = activity_ids;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}


}
