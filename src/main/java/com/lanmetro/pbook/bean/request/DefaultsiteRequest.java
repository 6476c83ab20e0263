/*
 * Request body that stores a customer's default pickup site and sub-site, along with a child's
 * name. All fields start null and are filled by setters.
 */
package com.lanmetro.pbook.bean.request;

import com.lanmetro.pbook.bean.Request;

/********
 *默认取书地址 
 *
 *******/
public class DefaultsiteRequest extends Request {

	private String customer_id;
	private String customer_phone;
	/**
	 * Sub-site that goes with default_takesite below; the two are set separately and nothing here
	 * checks that they match.
	 */
	private String default_subtakesite;
	private String default_takesite;
	private String child_name;

	/**
	 * Calls only the superclass constructor, so no endpoint or encrypt flag is set here.
	 */
	public DefaultsiteRequest() {
		super();
	}

	public String getChild_name() {
		return child_name;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getCustomer_phone() {
		return customer_phone;
	}

	public String getDefault_subtakesite() {
		return default_subtakesite;
	}

	public String getDefault_takesite() {
		return default_takesite;
	}

	public void setChild_name(String child_name) {
		this.child_name = child_name;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public void setDefault_subtakesite(String default_subtakesite) {
		this.default_subtakesite = default_subtakesite;
	}

	public void setDefault_takesite(String default_takesite) {
		this.default_takesite = default_takesite;
	}
	

	
}
