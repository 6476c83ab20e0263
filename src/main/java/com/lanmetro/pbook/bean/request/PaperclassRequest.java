/*
 * Request bean for the journal classification endpoint. The constructor registers this class, the
 * PaperclassinfoResponse type and NET_TYPE through initNetConfig, then stamps the version and
 * platform from StatisHelper and sets is_encrypt to "0". The customer and journal fields start
 * null and must be filled through the setters before the request goes out.
 */
package com.lanmetro.pbook.bean.request;

import com.lanmetro.pbook.bean.Request;
import com.lanmetro.pbook.bean.response.PaperclassinfoResponse;

import app.stats.StatisHelper;

/**
 * 期刊分类信息请求实体
 */
public class PaperclassRequest extends Request {
    /**
     * Endpoint path handed to initNetConfig; it pairs this request with PaperclassinfoResponse.
     */
    public static final String NET_TYPE = "/readingpaper/paperclassinfo.json";
    private String customer_id;
    private String customer_phone;
    /**
     * 期刊id
     */
    private String paper_belong;

    public PaperclassRequest() {
        // This runs before the version and platform setters, so the network setup is in place
        // before any base fields are written.
        initNetConfig(PaperclassRequest.class, PaperclassinfoResponse.class, NET_TYPE);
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

    public String getPaper_belong() {
        return paper_belong;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setCustomer_phone(String customer_phone) {
        this.customer_phone = customer_phone;
    }

    public void setPaper_belong(String paper_belong) {
        this.paper_belong = paper_belong;
    }
}
