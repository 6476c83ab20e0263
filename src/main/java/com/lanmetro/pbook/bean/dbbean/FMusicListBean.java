/*
 * Tracks one music file per unique url, with its download state, byte size, name, progress percent
 * and group type. Rows with no state get "-1" from the column default.
 */
package com.lanmetro.pbook.bean.dbbean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;
import com.lanmetro.pbook.bean.home.homeadvert.EntityBase;

/**
 * 音乐列表
 */
@Table(name = "FMusicListBean")
public class FMusicListBean extends EntityBase {

    //通过url即可确定本地路径
    @Unique
    public String url;

    @Column(column = "downloadstate", defaultValue  = "-1")
    public int downloadstate;//-1:等待下载 0:下载中 1:已经下载

    public long resize;

    //下载进度
    public int downloadpercent;

    public String resname;

    //对象归属系别
    public String paper_type;

    public String lastupdatetime;

    public String createtime;

}
