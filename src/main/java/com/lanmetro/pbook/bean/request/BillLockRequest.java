/*
 * One bill record. It is used as a request body and also as an element of BillLockData's bill
 * list. Identifiers, dates, amounts and paging values are all held as strings, exactly as received
 * or sent. isChecked is local selection state for a list screen, not part of the bill.
 */
package com.lanmetro.pbook.bean.request;

import com.lanmetro.pbook.bean.BillLockDelayCouponLessBean;
import com.lanmetro.pbook.bean.Request;
import com.lanmetro.pbook.bean.Comment;

import java.util.List;

@SuppressWarnings("serial")
public class BillLockRequest extends Request {
	private String baginfo_id;
	private String baginfo_name;
	/**
	 * List of Comment objects attached to the bill, stored by reference.
	 */
	private List<Comment> bill;
	private String bill_date;
	private String bill_id;
	private String bill_reason;
	private String bill_status;
	private String bill_subtype;
	private String bill_type;
	/**
	 * Amount kept as text; nothing here parses or validates it.
	 */
	private String bill_value;
	private String customer_id;
	private String customer_phone;
	/**
	 * Untyped, and exposed only through a setter.
	 */
	private Object delaycoupon;
	private String lend_id;
	/**
	 * Paging values are strings here, unlike the int paging in most other request classes.
	 */
	private String count;
	private String page_id;
	private BillLockDelayCouponLessBean delayCouponLessBean;//延期券赠送与减扣
	/**
	 * Starts false for every new record, so a freshly loaded list shows nothing selected.
	 */
	private boolean isChecked=false;//是否选中--用于评价界面

	public String getBaginfo_id() {
		return baginfo_id;
	}

	public String getBaginfo_name() {
		return baginfo_name;
	}

	public List<Comment> getBill() {
		return bill;
	}

	public String getBill_date() {
		return bill_date;
	}

	public String getBill_id() {
		return bill_id;
	}

	public String getBill_reason() {
		return bill_reason;
	}

	public String getBill_status() {
		return bill_status;
	}

	public String getBill_subtype() {
		return bill_subtype;
	}

	public String getBill_type() {
		return bill_type;
	}

	public String getBill_value() {
		return bill_value;
	}

	public String getCount() {
		return count;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getCustomer_phone() {
		return customer_phone;
	}

	public BillLockDelayCouponLessBean getDelayCouponLessBean() {
		return delayCouponLessBean;
	}

	public String getLend_id() {
		return lend_id;
	}

	public String getPage_id() {
		return page_id;
	}

	/**
	 * Named with an is prefix rather than get, so bean tools see a boolean property called
	 * checked.
	 */
	public boolean isChecked() {
		return isChecked;
	}

	public void setBaginfo_id(String baginfo_id) {
		this.baginfo_id = baginfo_id;
	}

	public void setBaginfo_name(String baginfo_name) {
		this.baginfo_name = baginfo_name;
	}

	public void setBill(List<Comment> bill) {
		this.bill = bill;
	}

	public void setBill_date(String bill_date) {
		this.bill_date = bill_date;
	}

	public void setBill_id(String bill_id) {
		this.bill_id = bill_id;
	}

	public void setBill_reason(String bill_reason) {
		this.bill_reason = bill_reason;
	}

	public void setBill_status(String bill_status) {
		this.bill_status = bill_status;
	}

	public void setBill_subtype(String bill_subtype) {
		this.bill_subtype = bill_subtype;
	}

	public void setBill_type(String bill_type) {
		this.bill_type = bill_type;
	}

	public void setBill_value(String bill_value) {
		this.bill_value = bill_value;
	}

	/**
	 * Only flips the local selection flag; no other field changes.
	 */
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public void setCustomer_phone(String customer_phone) {
		this.customer_phone = customer_phone;
	}

	public void setDelayCouponLessBean(BillLockDelayCouponLessBean delayCouponLessBean) {
		this.delayCouponLessBean = delayCouponLessBean;
	}

	public void setDelaycoupon(Object delaycoupon) {
		this.delaycoupon = delaycoupon;
	}

	public void setLend_id(String lend_id) {
		this.lend_id = lend_id;
	}

	public void setPage_id(String page_id) {
		this.page_id = page_id;
	}

}
