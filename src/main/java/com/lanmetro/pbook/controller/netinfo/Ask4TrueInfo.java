/*
 * Mutable holder of optional request parameters that callers pass to the net4 methods. In the code
 * shown, only lendid is read, by the lend-details request.
 */
package com.lanmetro.pbook.controller.netinfo;

import com.lanmetro.pbook.bean.course.StudytimelistBean;
import com.lanmetro.pbook.bean.course.statis.StudyinfoBean;

import java.util.List;

public class Ask4TrueInfo {
	/********************************************************
	 * 常用属性定义
	 ********************************************************/
	public String istrial;
	public String isautocomment;
	public String paperpos;
	public String papertype;
	public String messagetype;
	public String messageid;
	public String stepid;
	public String courseid;// 课程id
	public String lendid;// lend_id
	public String[] pushids;
	public String serviceid;
	public List<StudyinfoBean> studyinfolist;
	public String extradotype;
	public String course_category;
	/**
	 * These are ints, so when unset they read as 0, not null.
	 */
	public int page;
	public int count;
	public String couponcodestr;
	public String packageid;
	public String specolid;
	public List<StudytimelistBean> studytimelist;
}
