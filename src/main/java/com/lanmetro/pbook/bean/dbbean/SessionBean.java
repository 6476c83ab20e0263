/*
 * One row per session, holding a customer id with start and end times as strings.
 */
package com.lanmetro.pbook.bean.dbbean;

import com.lidroid.xutils.db.annotation.Table;
import com.lanmetro.pbook.bean.home.homeadvert.EntityBase;

/**
 * 会话记录表
 */
@Table(name = "SessionBean")
public class SessionBean extends EntityBase {

    public String customerid;

    public String createtime;

    public String endtime;

}
