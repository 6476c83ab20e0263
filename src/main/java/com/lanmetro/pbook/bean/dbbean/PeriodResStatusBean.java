/*
 * Tracks download status per unique period id: whether the period can be opened, its resource
 * count, size, percent done and owning course. downloadstate falls back to -1 through its column
 * default.
 */
package com.lanmetro.pbook.bean.dbbean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;
import com.lanmetro.pbook.bean.home.homeadvert.EntityBase;

/**
 * 课程下载状态监控表（通知能否点击）
 */
@Table(name = "PeriodResStatusBean")
public class PeriodResStatusBean extends EntityBase {

    //课程ID
    @Unique
    public String periodid;

    //今日课程能否点击（判断是否需要下载课程）
    public int iscatalogable;

    //课程名称
    public String perioidname;

    @Column(column = "downloadstate", defaultValue  = "-1")
    public int downloadstate;//-1:等待下载 0:下载中 1:已经下载 2：出现异常

    //资源条数
    public int resnum;

    /**
     * Byte size kept as an int here, while the other cache tables keep it as a long or a string.
     */
    public int resize;

    //下载进度
    public int downloadpercent;

    //所属科程
    public String courseid;

    //课程名
    public String coursename;

    public String createtime;

    public String lastupdatetime;

}
