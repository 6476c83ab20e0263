/*
 * Request bean for account registration, carrying the verification code, account name, real name,
 * password, phone and referral code. The constructor fills every field with fixed sample values,
 * so a request that is only partly filled still sends those samples for the fields left untouched.
 * Callers overwrite the fields through the setters, and the getters return exactly what was
 * stored.
 */
package com.lanmetro.pbook.bean.request;

import com.lanmetro.pbook.bean.Request;

public class RegisterRequest extends Request {
    /**
     * 校验验证码
     */
    private String check_code;

    /**
     * 用户账号
     */
    private String customer_account;

    /**
     * 真实姓名
     */
    private String customer_name;
    /**
     * The password is kept and returned as an unchanged String; nothing in this class hashes or
     * masks it.
     */
    private String customer_password;

    /**
     * 用户手机号
     */
    private String customer_phone;

    /**
     * 推荐码
     */
    private String referee_code;

    /**
     * Each field gets a hard-coded sample value here, so a new instance is never null-filled. Any
     * field the caller forgets to set keeps its sample.
     */
    public RegisterRequest () {
        customer_phone = "13800000000";
        check_code = "234981";
        customer_name = "测试用户甲";
        customer_account = "testuser";
        referee_code = "1234";
        customer_password = "PASSWORD_PLACEHOLDER";
    }

    public String getCheck_code () {
        return this.check_code;
    }

    public String getCustomer_account () {
        return this.customer_account;
    }

    public String getCustomer_name () {
        return this.customer_name;
    }

    public String getCustomer_password () {
        return this.customer_password;
    }

    public String getCustomer_phone () {
        return this.customer_phone;
    }

    public String getReferee_code () {
        return this.referee_code;
    }

    public void setCheck_code (String check_code) {
        this.check_code = check_code;
    }

    public void setCustomer_account (String customer_account) {
        this.customer_account = customer_account;
    }

    public void setCustomer_name (String customer_name) {
        this.customer_name = customer_name;
    }

    /**
     * Stores the value as given, with no length or format check.
     */
    public void setCustomer_password (String customer_password) {
        this.customer_password = customer_password;
    }

    public void setCustomer_phone (String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public void setReferee_code (String referee_code) {
        this.referee_code = referee_code;
    }
}
