/*
 * Caches one nursery rhyme per unique id. Audio and image files share resrootpath but keep
 * separate names and sizes, so each can be checked on its own. Retry count, last request time and
 * a download state with a "-1" column default track fetching.
 */
package com.lanmetro.pbook.bean.dbbean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;
import com.lanmetro.pbook.bean.home.homeadvert.EntityBase;

/**
 * 儿歌资源缓存表
 */
@Table(name = "NurseryRhymesCacheTableBean")
public class NurseryRhymesCacheTableBean extends EntityBase {

    @Unique
    public String nurseryRhymesId;

    public String type;

    public String url;

    public String audioName;

    public String imageFileName;

    public String audioFileName;

    public long audioFileResize;

    public long imageFileResize;

    public String resrootpath;

    //网络请求重试次数
    public int askTimes;

    //最后一次网络请求时间戳
    public long lastasktime;

    @Column(column = "downloadstate", defaultValue  = "-1")
    public int downloadstate;

    public long lastupdatetime;

    public long createtime;

}
