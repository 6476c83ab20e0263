/*
 * Request body naming the loans in a customer's order, by a list of loan ids and a single loan id.
 * It has no constructor, so every field is null until set.
 */
package com.lanmetro.pbook.bean.request;

import com.lanmetro.pbook.bean.Request;

import java.util.List;

/********
 *
 *
 * @说明: 下单还书
 ********/
public class OrderLendRequest extends Request {


    private String customer_phone;
    private String customer_id;
    /**
     * Independent of lend_id below; setting one never fills or clears the other.
     */
    private List<String> lend_ids;
    /**
     * Single loan id, kept apart from lend_ids; callers choose which one to fill.
     */
    private String lend_id;

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public String getLend_id() {
        return lend_id;
    }

    public List<String> getLend_ids() {
        return lend_ids;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public void setLend_id(String lend_id) {
        this.lend_id = lend_id;
    }

    public void setLend_ids(List<String> lend_ids) {
        this.lend_ids = lend_ids;
    }
}
