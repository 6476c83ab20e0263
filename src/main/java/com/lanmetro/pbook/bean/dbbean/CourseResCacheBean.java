/*
 * Records the cache state of one resource per unique resname, with the same course context and
 * size check as the resource path table. Here the size column defaults to "-1".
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
 * 该表用于记录资源缓存情况
 */
@Table(name = "CourseResCacheBean")
public class CourseResCacheBean extends EntityBase {

    public String modelid;

    public String url;

    public String type;

    public String name;

    @Unique
    public String resname;

    public String resrootpath;

    /**
     * A row saved with the "-1" default fails the positive-size test in isCached, so it reads as
     * not cached.
     */
    @Column(column = "resize", defaultValue  = "-1")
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

    /**
     * Builds the path as resrootpath, separator, resname, and compares the file length with the
     * parsed resize. For example, "500" matches only a 500-byte file. A non-numeric resize throws
     * here.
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
