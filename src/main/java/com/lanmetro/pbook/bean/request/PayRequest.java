/*
 * Data bean for a single payment record: customer, payment id, channel, type, status, amount,
 * reason, and start and success dates. Every field is a String, so amounts and dates arrive
 * already formatted by the caller and are never checked or converted here. It implements
 * Serializable, so Java serialization writes its own fields. Fields inherited from Request are
 * written only if Request is serializable too. UnlockSubmitRequest carries one of these as its pay
 * member.
 */
package com.lanmetro.pbook.bean.request;

import com.lanmetro.pbook.bean.Request;

import java.io.Serializable;

/**
 * 支付请求的实体
 */

public class PayRequest extends Request implements Serializable {
    private String customer_id;
    private String pay_begindate;
    private String pay_channel;
    private String pay_id;
    private String pay_reason;
    /**
     * Kept as a String even though PayListRequest uses an int for pay status, so the two cannot be
     * assigned to each other without conversion.
     */
    private String pay_status;
    private String pay_successdate;
    private String pay_type;
    /**
     * The amount is held as text, so no rounding or currency handling happens in this class.
     */
    private String pay_value;

    /**
     * Adds nothing; every field stays null until its setter is called.
     */
    public PayRequest() {

    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getPay_begindate() {
        return pay_begindate;
    }

    public String getPay_channel() {
        return pay_channel;
    }

    public String getPay_id() {
        return pay_id;
    }

    public String getPay_reason() {
        return pay_reason;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getPay_successdate() {
        return pay_successdate;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getPay_value() {
        return pay_value;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setPay_begindate(String pay_begindate) {
        this.pay_begindate = pay_begindate;
    }

    public void setPay_channel(String pay_channel) {
        this.pay_channel = pay_channel;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public void setPay_reason(String pay_reason) {
        this.pay_reason = pay_reason;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public void setPay_successdate(String pay_successdate) {
        this.pay_successdate = pay_successdate;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setPay_value(String pay_value) {
        this.pay_value = pay_value;
    }
}
