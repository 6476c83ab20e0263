/*
 * One submitted piece of work in the StudentWorkListResultBean list. It names the course, period
 * and step with their ids, and carries the submit date, an hc_id, a period picture and the step
 * type and scores. All values are Strings.
 */
package com.lanmetro.pbook.bean.activity.office.result;

import java.io.Serializable;

public class StudentWorkListInfo implements Serializable {

	private String course_id;
	private String course_name;
	private String customer_id;
	private String customer_submit_date;
	private String hc_id;
	private String period_name;
	private String period_pic;
	private String step_id;
	/**
	 * The scores come as a single String. Nothing here splits or parses it.
	 */
	private String step_properties_scores;
	private String step_type;

	public String getCourse_id() {
		return course_id;
	}

	public String getCourse_name() {
		return course_name;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public String getCustomer_submit_date() {
		return customer_submit_date;
	}

	public String getHc_id() {
		return hc_id;
	}

	public String getPeriod_name() {
		return period_name;
	}

	public String getPeriod_pic() {
		return period_pic;
	}

	public String getStep_id() {
		return step_id;
	}

	public String getStep_properties_scores() {
		return step_properties_scores;
	}

	public String getStep_type() {
		return step_type;
	}
}
