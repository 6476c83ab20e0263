/*
 * Persists one row per unique resname: the resource's url, root folder and expected size, the
 * course, lesson, period and step it belongs to, and a flag for caches from an older parser.
 * isCached checks the row against the disk.
 */
package com.lanmetro.pbook.bean.dbbean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Unique;
import com.lanmetro.pbook.bean.home.homeadvert.EntityBase;

import app.util.StoragePaths;

import app.helpers.CommonUtils;

import java.io.File;

/**
 * 资源路径缓存表，用于记录资源路径
 */
@Table(name = "CourseCheckCacheBean")
public class CourseCheckCacheBean extends EntityBase {

    public String modelid;

    public String url;

    public String type;

    public String name;

    @Unique
    public String resname;

    public String resrootpath;

    public String resize;

    public String lessonid;

    public String stepid;

    public String courseid;

    public String periodid;

    public String periodname;

    public String coursename;

    public String catalogdate;

    public String restype;

    public String createdate;

    //是否为旧版本解析的缓存
    @Column(column = "isOldCache", defaultValue  = "-1")
    public String isoldcache;

    public String oldfilepath;

    /**
     * True only when resize is a positive number, both path parts are non-empty, and the file
     * exists with exactly resize bytes. For example, "2048" with a 2048-byte file passes, while a
     * 2047-byte file fails. A non-numeric resize throws NumberFormatException.
     */
    public boolean isCached() {
        if(CommonUtils.isStringNotEmpty(resize)
                && Integer.valueOf(resize)>0
                && CommonUtils.isStringNotEmpty(resrootpath)
                && CommonUtils.isStringNotEmpty(resname)){

            File file = new File(resrootpath + StoragePaths.separator + resname);
            if(file.exists() && file.length() == Integer.valueOf(resize)){
                return true;
            }
        }
        return false;
    }

}
