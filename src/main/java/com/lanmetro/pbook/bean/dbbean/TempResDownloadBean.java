/*
 * Logs temporary downloads keyed by unique url. The stored size allows a completeness check, and
 * retry count, last request time and state limit refetching. State uses a "-1" column default.
 */
package com.lanmetro.pbook.bean.dbbean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;
import com.lanmetro.pbook.bean.home.homeadvert.EntityBase;

/**
 * 临时资源下载记录表（记录下载次数和访问时间）
 */
@Table(name = "TempResDownloadBean")
public class TempResDownloadBean extends EntityBase {

    @Unique
    public String url;

    public String urlType;

    public String type;

    public String resname;

    public String resrootpath;

    //写入数据库，用于校验（完整性判断）
    public long resize;

    //网络请求重试次数
    public int askTimes;

    @Column(column = "downloadstate", defaultValue  = "-1")
    public int downloadstate;

    //记录最后一次请求时间
    public long lastasktime;

    public long lastupdatetime;

    public long createtime;

}
