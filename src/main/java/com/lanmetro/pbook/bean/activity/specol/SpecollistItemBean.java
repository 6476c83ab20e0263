/*
 * One row of the specol list: id, name, description, list picture, order count, order status and
 * price description. All values are Strings.
 */
package com.lanmetro.pbook.bean.activity.specol;

import java.io.Serializable;

public class SpecollistItemBean implements Serializable {

	private String specol_desc;
	private String specol_id;
	private String specol_list_pic;
	private String specol_name;
	private String specol_order_count;
	/**
	 * The order status arrives as a raw String. Any meaning given to its values is decided outside
	 * this class.
	 */
	private String specol_order_status;
	private String specol_price_desc;

	public String getSpecol_desc() {
		return specol_desc;
	}

	public String getSpecol_id() {
		return specol_id;
	}

	public String getSpecol_list_pic() {
		return specol_list_pic;
	}

	public String getSpecol_name() {
		return specol_name;
	}

	public String getSpecol_order_count() {
		return specol_order_count;
	}

	public String getSpecol_order_status() {
		return specol_order_status;
	}

	public String getSpecol_price_desc() {
		return specol_price_desc;
	}
}
