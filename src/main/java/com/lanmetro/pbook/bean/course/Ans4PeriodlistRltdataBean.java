/*
 * Plain data holder for a period listing: the Periodlistinfo list plus six String fields (a
 * download flag, two progress values, a picture, a description URL and a paper id), each null
 * until its setter runs. Unlike most sibling beans it does not implement Serializable.
 */
package com.lanmetro.pbook.bean.course;

import java.util.List;

public class Ans4PeriodlistRltdataBean {

	/**
	 * The download flag is kept as a String, so callers compare its text rather than a boolean.
	 */
	private String isdownload;

	private List<Periodlistinfo> list;

	/**
	 * Both progress values are Strings, so parse them before any arithmetic or comparison.
	 */
	private String myProcess;
	private String planProcess;
	private String course_detail_pic;
	private String course_desc_url;
	private String paper_id;

	public String getCourse_desc_url() {
		return course_desc_url;
	}

	public String getCourse_detail_pic() {
		return course_detail_pic;
	}

	public String getIsdownload() {
		return isdownload;
	}

	/**
	 * Returns the stored list itself, so changes made through it show in this bean, and setList
	 * keeps the reference it is given.
	 */
	public List<Periodlistinfo> getList() {
		return list;
	}

	public String getMyProcess() {
		return myProcess;
	}

	public String getPaper_id() {

		return paper_id;
	}

	public String getPlanProcess() {
		return planProcess;
	}

	public void setCourse_desc_url(final String course_desc_url) {
		this.course_desc_url = course_desc_url;
	}

	public void setCourse_detail_pic(final String course_detail_pic) {
		this.course_detail_pic = course_detail_pic;
	}

	public void setIsdownload(final String isdownload) {
		this.isdownload = isdownload;
	}

	public void setList(final List<Periodlistinfo> list) {
		this.list = list;
	}

	public void setMyProcess(final String myProcess) {
		this.myProcess = myProcess;
	}

	public void setPaper_id(final String paper_id) {
		this.paper_id = paper_id;
	}

	public void setPlanProcess(final String planProcess) {
		this.planProcess = planProcess;
	}

}
