/*
 * Fills one study span: begin and end times with the course, period and step ids they belong to.
 * It has setters and no getters, so the shown code only writes it.
 */
package com.lanmetro.pbook.bean.course;

import java.io.Serializable;

public class StudytimelistBean implements Serializable {

	/**
	 * Kept as a string, and no time format is checked here.
	 */
	private String begin_time;
	private String course_id;
	private String end_time;
	private String period_id;
	private String step_id;

	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setPeriod_id(String period_id) {
		this.period_id = period_id;
	}

	public void setStep_id(String step_id) {
		this.step_id = step_id;
	}
}
