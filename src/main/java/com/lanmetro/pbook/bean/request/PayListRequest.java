/*
 * Query bean for a paged payment list, filtered by customer, order type and pay status. The
 * constructor only seeds fixed default values into every field and registers no endpoint or
 * response type itself. All fields can be overwritten through the setters, and the caller is
 * expected to replace the customer fields before sending.
 */
package com.lanmetro.pbook.bean.request;

import com.lanmetro.pbook.bean.Request;

/**
 * 支付列表请求的实体
 */

public class PayListRequest extends Request {
    /**
     * 查询数量
     */
    private int count;
    /**
     * 用户id
     */
    private String customer_id;
    /**
     * 用于查询的手机号码
     */
    private String customer_phone;
    /**
     * 起始页号
     */
    private int page_id;
    /**
     * 订单支付状态
     */
    private int pay_status;
    /**
     * 订单类型
     */
    private int pay_type;

    /**
     * The defaults ask for the first page (page_id 1) with 12 rows, pay_type 1 and pay_status 0.
     * The customer id and phone are sample values, so the caller must set both.
     */
    public PayListRequest() {
        customer_phone = "13800000000";
        customer_id="12";
        pay_type=1;
        pay_status=0;
        page_id=1;
        count=12;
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

    /**
     * page_id is an int and starts at 1 here, not 0.
     */
    public int getPage_id() {
        return page_id;
    }

    public int getPay_status() {
        return pay_status;
    }

    public int getPay_type() {
        return pay_type;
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

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }
}
