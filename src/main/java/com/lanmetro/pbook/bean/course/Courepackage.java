/*
 * Serializable description of one package: its name, id, description, delivery status and two
 * prices, all kept as Strings, plus two boolean flags.
 */
package com.lanmetro.pbook.bean.course;

import java.io.Serializable;

public class Courepackage implements Serializable {
	/**
	 * The id is set explicitly, so objects serialized under a different value fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L; // 定义序列化ID

	private String package_name;
	/**
	 * Both the price and the list price are Strings, so parse them before comparing or computing,
	 * for example a discount from their difference.
	 */
	private String package_price;
	private String package_id;
	private String package_listprice;
	private String package_desc;
	private String package_delivery_status;

	/**
	 * Both flags start false and change only through setIsfirst and setIsonclick, and they are
	 * read back through isfirst() and isonclick().
	 */
	private boolean isfirst;
	private boolean isonclick;

	public String getPackage_delivery_status() {
		return package_delivery_status;
	}

	public String getPackage_desc() {
		return package_desc;
	}

	public String getPackage_id() {
		return package_id;
	}

	public String getPackage_listprice() {
		return package_listprice;
	}

	public String getPackage_name() {
		return package_name;
	}

	public String getPackage_price() {
		return package_price;
	}

	public boolean isfirst() {
		return isfirst;
	}

	public boolean isonclick() {
		return isonclick;
	}

	public void setIsfirst(final boolean isfirst) {
		this.isfirst = isfirst;
	}

	public void setIsonclick(final boolean isonclick) {
		this.isonclick = isonclick;
	}

	public void setPackage_delivery_status(final String package_delivery_status) {
		this.package_delivery_status = package_delivery_status;
	}

	public void setPackage_desc(final String package_desc) {
		this.package_desc = package_desc;
	}

	public void setPackage_id(final String package_id) {
		this.package_id = package_id;
	}

	public void setPackage_listprice(final String package_listprice) {
		this.package_listprice = package_listprice;
	}

	public void setPackage_name(final String package_name) {
		this.package_name = package_name;
	}

	public void setPackage_price(final String package_price) {
		this.package_price = package_price;
	}
}
