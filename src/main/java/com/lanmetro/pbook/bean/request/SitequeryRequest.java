/*
 * Search bean for sites. It combines paging (count and page_id as ints), customer identity, text
 * filters for area, name and type, and the user's position with a distance range, all held as
 * strings. The constructor sets nothing. The numeric fields therefore start at 0 and the others at
 * null. This differs from PayListRequest, which seeds page 1 and a count of 12. Callers must set
 * paging explicitly if 0 is not what the endpoint expects.
 */
package com.lanmetro.pbook.bean.request;

import com.lanmetro.pbook.bean.Request;

/**
 * 场地查询的请求实体
 */

public class SitequeryRequest extends Request {
    /**
     * Page size; it starts at Java's default of 0 because the constructor leaves it unset.
     */
    private int count;
    /**
     * 用户id
     */
    private String customer_id;
    /**
     * 用户手机号
     */
    private String customer_phone;
    /**
     * 起始页码
     */
    private int page_id;
    /**
     * 查询场地属地
     */
    private String site_area;
    /**
     * 查询场地的名称
     */
    private String site_name;
    /**
     * 场地类别
     */
    private String site_type;
    /**
     * 用户坐标（纬度）
     */
    private String user_latitude;
    /**
     * 用户坐标（经度）
     */
    private String user_longitude;
    /**
     * 查询距离范围
     */
    private String user_range;

    /**
     * No defaults are applied: count and page_id are 0, and all string filters are null.
     */
    public SitequeryRequest() {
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
     * Returns 0 unless setPage_id was called.
     */
    public int getPage_id() {
        return page_id;
    }

    public String getSite_area() {
        return site_area;
    }

    public String getSite_name() {
        return site_name;
    }

    public String getSite_type() {
        return site_type;
    }

    public String getUser_latitude() {
        return user_latitude;
    }

    public String getUser_longitude() {
        return user_longitude;
    }

    /**
     * The range is text, like the coordinates, so its unit and format come from the caller.
     */
    public String getUser_range() {
        return user_range;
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

    public void setSite_area(String site_area) {
        this.site_area = site_area;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public void setSite_type(String site_type) {
        this.site_type = site_type;
    }

    public void setUser_latitude(String user_latitude) {
        this.user_latitude = user_latitude;
    }

    public void setUser_longitude(String user_longitude) {
        this.user_longitude = user_longitude;
    }

    public void setUser_range(String user_range) {
        this.user_range = user_range;
    }
}
