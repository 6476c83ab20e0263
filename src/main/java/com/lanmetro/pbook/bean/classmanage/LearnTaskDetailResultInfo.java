/*
 * One learning task: name, description, info, feedback id, leader id and a can_reply flag.
 */
package com.lanmetro.pbook.bean.classmanage;

import java.io.Serializable;

public class LearnTaskDetailResultInfo implements Serializable {

	/**
	 * can_reply is a String flag. Nothing here interprets it.
	 */
	private String can_reply;
	private String feedback_id;
	private String leader_id;
	private String task_desc;
	private String task_info;
	private String task_name;

	public String getCan_reply() {
		return can_reply;
	}

	public String getFeedback_id() {
		return feedback_id;
	}

	public String getLeader_id() {
		return leader_id;
	}

	public String getTask_desc() {
		return task_desc;
	}

	public String getTask_info() {
		return task_info;
	}

	public String getTask_name() {
		return task_name;
	}
}
