/*
 * Caches per-customer flow data keyed by course, lesson, period, step and model ids. It has ten
 * generic string slots, value1 to value10, whose meaning this class does not fix, plus creation
 * and last request times.
 */
package com.lanmetro.pbook.bean.dbbean;

import com.lidroid.xutils.db.annotation.Table;
import com.lanmetro.pbook.bean.home.homeadvert.EntityBase;

/**
 * 用户流程类型数据缓存表
 */
@Table(name = "UserCourseProcessBean")
public class UserCourseProcessBean extends EntityBase {

    public String customerid;

    public String type;

    public String courseid;

    public String lessonid;

    public String periodid;

    public String stepid;

    public String steptype;

    public String modelid;

    public String value1;

    public String value2;

    public String value3;

    public String value4;

    public String value5;

    public String value6;

    public String value7;

    public String value8;

    public String value9;

    public String value10;

    public long createtime;

    public long lastasktime;
}
