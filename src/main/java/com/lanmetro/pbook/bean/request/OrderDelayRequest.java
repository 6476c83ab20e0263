/*
 * Request body that asks to extend one or more loans for a customer, listing the loan ids.
 */
package com.lanmetro.pbook.bean.request;

import com.lanmetro.pbook.bean.Request;

import java.util.List;

public class OrderDelayRequest extends Request {
    private String customer_id;
    private String customer_phone;
    /**
     * Null until setLend_ids is called; the list is stored by reference.
     */
    private List<String> lend_ids;

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_phone() {
        return customer_phone;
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

    public void setLend_ids(List<String> lend_ids) {
        this.lend_ids = lend_ids;
    }
}
