/*
 * Request for a page of periodicals, built ready to send. The constructor registers the endpoint
 * and NewspaperListResponse, fills in client metadata and the current customer id, and defaults
 * the page size to 6. Callers then set the page number and any filters, such as trial flag or
 * paper type, before sending.
 */
package com.lanmetro.pbook.bean.request;

import com.lanmetro.pbook.bean.Request;
import com.lanmetro.pbook.bean.response.NewspaperListResponse;

import app.helpers.CommonUtils;

import app.stats.StatisHelper;

/**
 * 期刊列表请求
 */
public class NewspaperListRequest extends Request {

    /**
     * Endpoint path passed to initNetConfig with this class and the response type.
     */
    public final static String NET_TYPE = "/readingpaper/paperlist.json";

    private String is_trial;//	是：1，否：0
    private int count;//	每页数量
    private String customer_phone;
    private String customer_id;//Customer_id为空不进行限制
    private String paper_type;//	期刊属于的杂志类型代码。
    /**
     * Text filter, null unless set.
     */
    private String pos;
    private String paper_belong;
    private String specol_id;

    /**
     * Not set by the constructor, so it is 0 unless setPage_id is called.
     */
    private int page_id;//请求就是第几个页面

    public NewspaperListRequest() {
        // Runs first so the endpoint and response type are registered before any field is filled.
        initNetConfig(NewspaperListRequest.class, NewspaperListResponse.class, NET_TYPE);
        setOs_type(StatisHelper.platformType);
        setVersion(StatisHelper.getVersion());
        // Captures the customer id at construction; later changes in the app helper are not picked
        // up by an existing request.
        setCustomer_id(CommonUtils.appHelper.getCustomerId());
        // Default page size; for example, a new request with setPage_id(2) asks for six items as
        // the second page, and setCount afterwards overrides the 6.
        setCount(6);
        setIs_encrypt("0");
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

    public String getIs_trial() {
        return is_trial;
    }

    public int getPage_id() {
        return page_id;
    }

    public String getPaper_belong() {
        return paper_belong;
    }

    public String getPaper_type() {
        return paper_type;
    }

    public String getPos() {
        return pos;
    }

    public String getSpecol_id() {
        return specol_id;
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

    public void setIs_trial(String is_trial) {
        this.is_trial = is_trial;
    }

    public void setPage_id(int page_id) {
        this.page_id = page_id;
    }

    public void setPaper_belong(String paper_belong) {
        this.paper_belong = paper_belong;
    }

    public void setPaper_type(String paper_type) {
        this.paper_type = paper_type;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public void setSpecol_id(String specol_id) {
        this.specol_id = specol_id;
    }

}
