/*
 * Stores one timing record per customer, course, period and step, with step type, an ongoing flag
 * and start and end times, all as strings. The flag and both times get a "-1" column default when
 * a row has no value.
 */
package com.lanmetro.pbook.bean.dbbean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;
import com.lanmetro.pbook.bean.home.homeadvert.EntityBase;

@Table(name = "CourseStepStatisBean")
public class CourseStepStatisBean extends EntityBase {

    public String customerid;

    public String course_id;///---科程ID

    public String period_id;///--课程id

    public String step_type;

    public String stepid;///--页面id

    @Column(column = "isOngoing", defaultValue  = "-1")
    public String isOngoing; ///--是否是进行的环节(0:未进行,1:进行中)

    @Column(column = "startime", defaultValue  = "-1")
    public String startime;///--开始时间

    @Column(column = "endtime", defaultValue  = "-1")
    public String endtime;///--结束时间

    public String createtime;

    public String updatetime;
}
