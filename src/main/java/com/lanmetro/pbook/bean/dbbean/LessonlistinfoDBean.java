/*
 * Stores one lesson row with its course, name, cover, screen orientation, status, lesson count,
 * trial flag, sort order and latest update time. restate starts at -1 in Java itself, not through
 * a column default.
 */
package com.lanmetro.pbook.bean.dbbean;

import com.lidroid.xutils.db.annotation.Table;
import com.lanmetro.pbook.bean.home.homeadvert.EntityBase;

/**
 * 课程实体类
 *
 */
@Table(name = "LessonlistinfoDBean")
public class LessonlistinfoDBean extends EntityBase {

    public String lesson_id ;//课程主键

    public String course_id ;//科程主键

    public String lesson_name ;//课程名称

    public String lesson_pic ;//课程封面

    public String lesson_pos ;//课程横竖屏模式（0横屏，1竖屏）

    public String lesson_status ;//课程状态-1未开课，0开课中，1待发布

    public String lesson_comp_count;//总课数

    public String course_name;//科程名称

    public boolean istry;//是否可以试看，true则可以试看,false不可以

    public int pri;//排序符

    public int restate=-1;//记录状态（默认-1）

    //读取当前课程的最新更新时间
    public long lastestfixtime;

}
