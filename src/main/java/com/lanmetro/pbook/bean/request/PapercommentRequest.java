/*
 * Request bean for the paged comment list of an article. The constructor registers the endpoint
 * and the PapercommentResponse type, then seeds a page size of 6, the current customer id from
 * CommonUtils.appHelper, and the version, platform and is_encrypt fields. The paging position is
 * carried by page_id, comment_id, start_floor and the pos value returned after the previous page,
 * which the caller copies in before asking for the next one.
 */
package com.lanmetro.pbook.bean.request;

import com.lanmetro.pbook.bean.Request;
import com.lanmetro.pbook.bean.response.PapercommentResponse;

import app.helpers.CommonUtils;

import app.stats.StatisHelper;

/**
 * 获取评论列表的热文请求的实体实现类
 */

public class PapercommentRequest extends Request {
    /**
     * 起始评论id
     */
    private String comment_id;
    /**
     * 查询数量
     */
    private int count;
    /**
     * Filled once in the constructor, so it holds whatever id appHelper reports at that moment; a
     * later login change needs setCustomer_id.
     */
    private String customer_id;
    /**
     * 当前用户登录手机号
     */
    private String customer_phone;
    /**
     * 起始页号
     */
    private int page_id;
    /**
     * 加载完上一页后，返回的pos字段
     */
    private String pos;
    /**
     * 热文id
     */
    private String product_detail_id;
    /**
     * 起始楼层
     */
    private String start_floor;
    /**
     * Path passed to initNetConfig below, which ties this request to PapercommentResponse.
     */
    public static final String NET_TYPE = "/systemutil/readingpaper/commentlist.json";

    public PapercommentRequest() {
        initNetConfig(PapercommentRequest.class, PapercommentResponse.class, NET_TYPE);

        // Default page size: 6 comments per call unless setCount changes it before sending.
        count = 6;
        // Read at construction, not at send time, so a request built before login keeps the id
        // that was current then.
        customer_id = CommonUtils.appHelper.getCustomerId();
        setVersion(StatisHelper.getVersion());
        setOs_type(StatisHelper.platformType);
        // is_encrypt is sent as the string "0", the same value the journal classification request
        // uses.
        setIs_encrypt("0");
    }

    public String getComment_id() {
        return comment_id;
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

    public int getPage_id() {
        return page_id;
    }

    public String getPos() {
        return pos;
    }

    public String getProduct_detail_id() {
        return product_detail_id;
    }

    public String getStart_floor() {
        return start_floor;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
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

    public void setPos(String pos) {
        this.pos = pos;
    }

    public void setProduct_detail_id(String product_detail_id) {
        this.product_detail_id = product_detail_id;
    }

    public void setStart_floor(String start_floor) {
        this.start_floor = start_floor;
    }
}
