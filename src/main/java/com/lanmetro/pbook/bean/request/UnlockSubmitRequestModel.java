/*
 * Request bean for a paged lookup by customer and coupon bill ids. Unlike SitequeryRequest, count
 * and page_id are held as Strings, so the caller supplies them already formatted. Nothing is set
 * by the constructor, and every field stays null until its setter is called.
 */
package com.lanmetro.pbook.bean.request;

import com.lanmetro.pbook.bean.Request;

public class UnlockSubmitRequestModel extends Request {
    /**
     * A String here, not an int, so values such as "12" pass through with no numeric check.
     */
    private String count;
    /**
     * Several bill ids travel in this one String; this class neither splits nor validates them.
     */
    private String couponbill_ids;
    private String customer_id;
    private String customer_phone;
    private String page_id;

    public UnlockSubmitRequestModel() {
    }

    public String getCount() {
        return count;
    }

    public String getCouponbill_ids() {
        return couponbill_ids;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public String getPage_id() {
        return page_id;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCouponbill_ids(String couponbill_ids) {
        this.couponbill_ids = couponbill_ids;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public void setPage_id(String page_id) {
        this.page_id = page_id;
    }
}
