/*
 * Maps a unique key to a progress string for courseware. Saving the same key again conflicts with
 * the unique column.
 */
package com.lanmetro.pbook.bean.dbbean;

import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;
import com.lanmetro.pbook.bean.home.homeadvert.EntityBase;

/**
 * 用于记录课件进度
 */
@Table(name = "ObviViaProgressTableBean")
public class ObviViaProgressTableBean extends EntityBase {

    @Unique
    public String uniqueId;

    public String progress;

}
