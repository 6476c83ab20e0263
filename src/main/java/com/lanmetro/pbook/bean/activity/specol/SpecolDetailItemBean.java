/*
 * Full description of one specol: name, subname, type, id, prices and their description, order
 * count, a delivery flag, and descriptive texts. Its pictures come in fixed numbered slots.
 */
package com.lanmetro.pbook.bean.activity.specol;

import java.io.Serializable;

public class SpecolDetailItemBean implements Serializable {

	/**
	 * is_delivery is a String flag. Nothing here converts it.
	 */
	private String is_delivery;
	/**
	 * Description and detail pictures each have exactly three numbered slots. Any slot may be
	 * missing, so each is checked separately.
	 */
	private String specol_desc_pic;
	private String specol_desc_pic2;
	private String specol_desc_pic3;
	private String specol_detail_pic;
	private String specol_detail_pic2;
	private String specol_detail_pic3;
	private String specol_id;
	/**
	 * List price and price are separate Strings. Neither is parsed or compared here.
	 */
	private String specol_list_price;
	private String specol_name;
	private String specol_order_count;
	private String specol_price;
	private String specol_price_desc;
	private String specol_sub_desc;
	private String specol_subname;
	private String specol_type;

	public String getIs_delivery() {
		return is_delivery;
	}

	public String getSpecol_desc_pic() {
		return specol_desc_pic;
	}

	public String getSpecol_desc_pic2() {
		return specol_desc_pic2;
	}

	public String getSpecol_desc_pic3() {
		return specol_desc_pic3;
	}

	public String getSpecol_detail_pic() {
		return specol_detail_pic;
	}

	public String getSpecol_detail_pic2() {
		return specol_detail_pic2;
	}

	public String getSpecol_detail_pic3() {
		return specol_detail_pic3;
	}

	public String getSpecol_id() {
		return specol_id;
	}

	public String getSpecol_list_price() {
		return specol_list_price;
	}

	public String getSpecol_name() {
		return specol_name;
	}

	public String getSpecol_order_count() {
		return specol_order_count;
	}

	public String getSpecol_price() {
		return specol_price;
	}

	public String getSpecol_price_desc() {
		return specol_price_desc;
	}

	public String getSpecol_sub_desc() {
		return specol_sub_desc;
	}

	public String getSpecol_subname() {
		return specol_subname;
	}

	public String getSpecol_type() {
		return specol_type;
	}
}
