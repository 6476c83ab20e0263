/*
 * Request bean for one site's details. It holds the customer identity, the site id and the user's
 * position as latitude and longitude strings. Nothing is set by default, so every field is null
 * until its setter runs.
 */
package com.lanmetro.pbook.bean.request;

import com.lanmetro.pbook.bean.Request;

/**
 * 场地详情请求的实体定义
 */

public class SitedetailsRequest extends Request {
    private String customer_id;
    private String customer_phone;
    /**
     * Identifies the site to fetch, stored as text exactly as given.
     */
    private String site_id;
    /**
     * Coordinates are Strings, so the caller decides their format and precision; no parsing or
     * range check happens here.
     */
    private String user_latitude;
    private String user_longitude;

    public SitedetailsRequest() {
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public String getSite_id() {
        return site_id;
    }

    public String getUser_latitude() {
        return user_latitude;
    }

    public String getUser_longitude() {
        return user_longitude;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public void setUser_latitude(String user_latitude) {
        this.user_latitude = user_latitude;
    }

    public void setUser_longitude(String user_longitude) {
        this.user_longitude = user_longitude;
    }
}
