/*
 * A serializable ListItem holding one cached video's course, step, picture and url strings plus a
 * close flag. Every field is private with a plain getter and setter that store and return values
 * without checks, and getItemType returns a constant, so the object's whole state is whatever
 * callers have set.
 */
package com.lanmetro.pbook.bean.home.myvideocachelist;

import java.io.Serializable;

import ui.tree.ListItem;

public class MVCacheContextBean implements Serializable, ListItem {

	/** A cached video row of the offline video list (view type 2). */
	@Override
	public int getItemType() {
		return 2;
	}

	/**
	 * close is false, the Java default, until setClose runs; isClose follows the bean naming used
	 * for boolean getters.
	 */
	private boolean close;
	private String courseId;
	private String courseName;
	private String libNum;
	private String periodid;
	private String stepId;
	private String stepPic;
	/**
	 * url, like the other strings, stays null until its setter runs, so readers get null rather
	 * than an empty string.
	 */
	private String url;
	private String videoName;

	public boolean isClose() {
		return close;
	}

	public void setClose(boolean close) {
		this.close = close;
	}

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getLibNum() {
		return libNum;
	}

	public void setLibNum(String libNum) {
		this.libNum = libNum;
	}

	public String getPeriodid() {
		return periodid;
	}

	public void setPeriodid(String periodid) {
		this.periodid = periodid;
	}

	public String getStepId() {
		return stepId;
	}

	public void setStepId(String stepId) {
		this.stepId = stepId;
	}

	public String getStepPic() {
		return stepPic;
	}

	public void setStepPic(String stepPic) {
		this.stepPic = stepPic;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getVideoName() {
		return videoName;
	}

	public void setVideoName(String videoName) {
		this.videoName = videoName;
	}
}
