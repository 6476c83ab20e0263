/*
 * Request bean for signing up to an activity. Field initializers give sample customer and signup
 * values, and these run before every constructor body. The no-argument and single-argument
 * constructors therefore keep those samples, and only the five-argument form replaces all of them.
 * Every field can also be changed later through its setter.
 */
package com.lanmetro.pbook.bean.request;

import com.lanmetro.pbook.bean.Request;

public class SignupaddRequest extends Request {
    /**
     * The only field with no initializer; it stays null unless a constructor or setter sets it.
     */
    private String activity_id;
    private String customer_id = "2";
    private String customer_phone = "13900000000";
    private String signup_name = "测试用户乙";
    private String signup_phone = "13900000000";

    /**
     * Leaves every field at its initializer value, with activity_id null.
     */
    public SignupaddRequest () {
    }
    /**
     * The parameter order (phone, id, activity, name, signup phone) differs from the field order.
     * Because all five are Strings, swapped arguments still compile.
     */
    public SignupaddRequest (String customer_phone,String customer_id,String activity_id,String signup_name,String signup_phone) {
        this.customer_phone=customer_phone;
        this.customer_id=customer_id;
        this.activity_id=activity_id;
        this.signup_name=signup_name;
        this.signup_phone=signup_phone;
    }

    /**
     * Sets only the activity; the customer and signup fields keep their sample initializer values.
     */
    public SignupaddRequest(String activity_id) {
        this.activity_id=activity_id;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public String getSignup_name() {
        return signup_name;
    }

    public String getSignup_phone() {
        return signup_phone;
    }

    public void setActivity_id(String activity_id) {
        this.activity_id = activity_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public void setSignup_name(String signup_name) {
        this.signup_name = signup_name;
    }

    public void setSignup_phone(String signup_phone) {
        this.signup_phone = signup_phone;
    }
}
