/*
 * Request bean that bundles a list of BillLockRequest entries with one PayRequest and a
 * used-coupon count kept as a String. The setters store the references they receive. Changes the
 * caller later makes to the list or the PayRequest object therefore show up in this request.
 */
package com.lanmetro.pbook.bean.request;

import com.lanmetro.pbook.bean.Request;

import java.util.List;

/**
 * 提交解锁multi请求的实体定义
 */

public class UnlockSubmitRequest extends Request {
    private List<BillLockRequest> bills;
    private PayRequest pay;
    private String usedcouponcount;

    public UnlockSubmitRequest() {
    }

    public List<BillLockRequest> getBills() {
        return bills;
    }

    public PayRequest getPay() {
        return pay;
    }

    public String getUsedcouponcount() {
        return usedcouponcount;
    }

    /**
     * Keeps the caller's list itself, not a copy, so adding to or clearing that list changes what
     * this request holds.
     */
    public void setBills(List<BillLockRequest> bills) {
        this.bills = bills;
    }

    /**
     * Stores the same PayRequest instance the caller passed in.
     */
    public void setPay(PayRequest pay) {
        this.pay = pay;
    }

    public void setUsedcouponcount(String usedcouponcount) {
        this.usedcouponcount = usedcouponcount;
    }
}
