/*
 * Request for the banner list. Its constructor configures it fully: endpoint, response type,
 * client metadata and the current customer id. A caller can therefore build it and send it with no
 * setters.
 */
package com.lanmetro.pbook.bean.request;

import com.lanmetro.pbook.bean.Request;
import com.lanmetro.pbook.bean.response.BannerlistResponse;

import app.helpers.CommonUtils;

import app.stats.StatisHelper;

public class BannerlistRequest extends Request {
    /**
     * Endpoint path, passed to initNetConfig with this class and BannerlistResponse.
     */
    public final static String NET_TYPE = "/banner/bannerlist.json";
    private String customer_phone;
    private String customer_id;

    public BannerlistRequest() {
        initNetConfig(BannerlistRequest.class, BannerlistResponse.class, NET_TYPE);
        // Reads the customer id once, at construction time, so a login change after that is not
        // reflected unless setCustomer_id is called.
        customer_id = CommonUtils.appHelper.getCustomerId();
        // Client version and platform come from StatisHelper, so each banner request reports the
        // running app.
        setVersion(StatisHelper.getVersion());
        setOs_type(StatisHelper.platformType);
        setIs_encrypt("0");
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCustomer_phone() {
        return customer_phone;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

}
