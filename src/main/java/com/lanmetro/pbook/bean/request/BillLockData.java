/*
 * Groups a list of bill records with a total and the delay-coupon grant and deduction details.
 * Unlike the request classes around it, it does not extend Request.
 */
package com.lanmetro.pbook.bean.request;

import com.lanmetro.pbook.bean.BillLockDelayCouponLessBean;

import java.util.List;

/**
 * 每封信对应的信息
 *
 */
public class BillLockData {
	private List<BillLockRequest> bills;
	/**
	 * Total is kept as text, and this class does no summing over bills.
	 */
	private String total;
	private BillLockDelayCouponLessBean delayCouponLessBean;//延期券赠送与减扣
	public List<BillLockRequest> getBills() {
		return bills;
	}
	public BillLockDelayCouponLessBean getDelayCouponLessBean() {
		return delayCouponLessBean;
	}
	public String getTotal() {
		return total;
	}
	public void setBills(List<BillLockRequest> bills) {
		this.bills = bills;
	}
	public void setDelayCouponLessBean(BillLockDelayCouponLessBean delayCouponLessBean) {
		this.delayCouponLessBean = delayCouponLessBean;
	}
	public void setTotal(String total) {
		this.total = total;
	}
}
