/*
 * Serializable holder for three payment strings: a body, a payment id and a payment channel, each
 * set and read through plain accessors.
 */
package com.lanmetro.pbook.activity.aca.bean;

import java.io.Serializable;

public class Ans4aliprepay implements Serializable {
    private String body;
    private String pay_id;
    private String pay_channel;

    public void setBody(String body) {
        this.body = body;
    }

    public void setPay_channel(String pay_channel) {
        this.pay_channel = pay_channel;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public String getBody() {
        return this.body;
    }

    public String getPay_channel() {
        return this.pay_channel;
    }

    public String getPay_id() {
        return this.pay_id;
    }

    /**
     * Fixing this id keeps Java serialization of stored or passed instances matching while the
     * fields stay the same.
     */
    private static final long serialVersionUID = 6034901875501792105L;
}
