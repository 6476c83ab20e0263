/*
 * Share settings for a paper, with a fixed default title, the app slogan as text and an empty
 * link.
 */
package com.lanmetro.pbook.bean.activity.lanneno;

import app.stats.StatisHelper;

public class LanneNoBean {

    public String paperid;
    public String share_title = "绘分享";
    /**
     * Read from StatisHelper once, when each instance is built.
     */
    public String share_info = StatisHelper.getSlogan();
    public String share_url = "";


}
