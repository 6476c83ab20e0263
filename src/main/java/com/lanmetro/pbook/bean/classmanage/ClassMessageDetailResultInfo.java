/*
 * One class message: its name, its text, its send date, and the leader's name and photo. All are
 * Strings with getters only.
 */
package com.lanmetro.pbook.bean.classmanage;

import java.io.Serializable;

public class ClassMessageDetailResultInfo implements Serializable {

	private String leader_name;
	private String leader_photo;
	private String message_info;
	private String message_name;
	private String send_date;

	public String getLeader_name() {
		return leader_name;
	}

	public String getLeader_photo() {
		return leader_photo;
	}

	public String getMessage_info() {
		return message_info;
	}

	public String getMessage_name() {
		return message_name;
	}

	public String getSend_date() {
		return send_date;
	}
}
