/*
 * One study event: a model id, trigger info and a trigger time, all strings with getters and
 * setters.
 */
package com.lanmetro.pbook.bean.course.statis;

import java.io.Serializable;

public class StudyinfoBean implements Serializable {

	private String model_id;
	private String trigger_info;
	/**
	 * The time is text and no format is enforced, so the sender decides the format.
	 */
	private String trigger_time;

	public String getModel_id() {
		return model_id;
	}

	public void setModel_id(String model_id) {
		this.model_id = model_id;
	}

	public String getTrigger_info() {
		return trigger_info;
	}

	public void setTrigger_info(String trigger_info) {
		this.trigger_info = trigger_info;
	}

	public String getTrigger_time() {
		return trigger_time;
	}

	public void setTrigger_time(String trigger_time) {
		this.trigger_time = trigger_time;
	}
}
