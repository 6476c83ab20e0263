/*
 * Request for one paper's detail: the constructor registers this class, its Ans4PaperDetailBean
 * response type and the endpoint path. It also prefills the customer id, client version, OS type
 * and the unencrypted flag. Callers then set paper_id and count before sending.
 */
package com.lanmetro.pbook.bean.activity.lanneno;

import com.lanmetro.pbook.bean.Request;

import app.helpers.CommonUtils;

import app.stats.StatisHelper;

public class Ask4PaperDeatilBean extends Request {

    /**
     * customer_id : 10000
     * paper_id : 1
     * count : 5
     */

    public static final String NET_TYPE="/readingpaper/paperdetail.json";
    private String customer_id;
    private String paper_id;
    private String count;

    /**
     * initNetConfig runs first so the request-to-response pairing exists before any field is
     * filled; customer_id comes from the current user but can be overwritten through
     * setCustomer_id.
     */
    public Ask4PaperDeatilBean() {
        initNetConfig(Ask4PaperDeatilBean.class, Ans4PaperDetailBean.class, NET_TYPE);
        customer_id = CommonUtils.userInfo.getCustomerId();
        setVersion(StatisHelper.getVersion());
        setOs_type(StatisHelper.platformType);
        setIs_encrypt("0");
    }

    public String getCount() {
        return count;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }
}
