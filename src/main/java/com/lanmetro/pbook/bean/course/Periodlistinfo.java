/*
 * One period row: server fields read through getters, plus public courseid, coursename,
 * downloadStatus and istry that callers set directly.
 */
package com.lanmetro.pbook.bean.course;

import java.io.Serializable;

public class Periodlistinfo implements Serializable {

	public String courseid;
	public String coursename;
	/**
	 * downloadStatus is an int that starts at 0; its values are not defined in this class.
	 */
	public int downloadStatus;
	public boolean istry;
	private String period_date_eng;
	private String period_date_interval;
	private String period_desc;
	private String period_id;
	private String period_lock;
	private String period_name;
	private String period_percent;
	private String period_pic;
	private String training_id;
	private String training_name;

	public String getPeriod_date_eng() {
		return period_date_eng;
	}

	public String getPeriod_date_interval() {
		return period_date_interval;
	}

	public String getPeriod_desc() {
		return period_desc;
	}

	public String getPeriod_id() {
		return period_id;
	}

	/**
	 * period_id and period_name are the only private fields with setters, so a row can also be
	 * built by hand with just those two.
	 */
	public void setPeriod_id(String period_id) {
		this.period_id = period_id;
	}

	public String getPeriod_lock() {
		return period_lock;
	}

	public String getPeriod_name() {
		return period_name;
	}

	public void setPeriod_name(String period_name) {
		this.period_name = period_name;
	}

	public String getPeriod_percent() {
		return period_percent;
	}

	public String getPeriod_pic() {
		return period_pic;
	}

	public String getTraining_id() {
		return training_id;
	}

	public String getTraining_name() {
		return training_name;
	}
}
