package com.lanmetro.pbook.bean.course;

import java.io.Serializable;
import java.util.List;

/**
 * One lesson row holding server fields plus local state, namely reslist, istry, pri, restate and
 * lastestfixtime. These have setters or are public, so they can be set after loading.
 */
public class Lessonlistinfo implements Serializable {

	/**
	 * reslist is public and starts null, so code reading it must check for null.
	 */
	public List<CourseResoursesBaseStep> reslist;
	private String course_id;
	private String course_name;
	private boolean istry;
	private long lastestfixtime;
	private String lesson_comp_count;
	private String lesson_desc;
	/**
	 * lesson_id and lesson_pic are what LessonResCacheBeanManager uses as the key and url in
	 * urlMaps.
	 */
	private String lesson_id;
	private String lesson_name;
	private String lesson_pic;
	private String lesson_status;
	private String period_count;
	private int pri;
	private int restate;

	public String getCourse_id() {
		return course_id;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public void setCourse_name(String course_name) {
		this.course_name = course_name;
	}

	/**
	 * The getter is named istry(), not isIstry(), matching Stepinfo and Stepmodelinfo.
	 */
	public boolean istry() {
		return istry;
	}

	public void setIstry(boolean istry) {
		this.istry = istry;
	}

	public void setLastestfixtime(long lastestfixtime) {
		this.lastestfixtime = lastestfixtime;
	}

	public String getLesson_comp_count() {
		return lesson_comp_count;
	}

	public String getLesson_desc() {
		return lesson_desc;
	}

	public String getLesson_id() {
		return lesson_id;
	}

	public String getLesson_name() {
		return lesson_name;
	}

	public String getLesson_pic() {
		return lesson_pic;
	}

	public String getLesson_status() {
		return lesson_status;
	}

	public String getPeriod_count() {
		return period_count;
	}

	public int getPri() {
		return pri;
	}

	public void setPri(int pri) {
		this.pri = pri;
	}

	public int getRestate() {
		return restate;
	}

	public void setRestate(int restate) {
		this.restate = restate;
	}
}
