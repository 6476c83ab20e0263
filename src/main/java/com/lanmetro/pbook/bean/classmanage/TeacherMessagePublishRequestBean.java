/*
 * Request that sends a leader's message, with name and text, to a class. One class serves both new
 * messages and edits, and CommonResultBean is the reply type either way.
 */
package com.lanmetro.pbook.bean.classmanage;

import app.stats.StatisHelper;
import app.util2.ApiPaths;
import com.lanmetro.pbook.bean.Request;

public class TeacherMessagePublishRequestBean extends Request {

	private String class_id;
	private String leader_id;
	private String message_id;
	private String message_info;
	private String message_name;

	/**
	 * isModify "1" sends the message as an edit of message_id, otherwise as a new one.
	 */
	public TeacherMessagePublishRequestBean(String isModify) {
		// The path is fixed here, once per instance: "1" gives UPDATE, while "0", null or any
		// other value gives PUBLISH, since "1".equals never throws on null.
		initNetConfig(TeacherMessagePublishRequestBean.class, CommonResultBean.class,
				"1".equals(isModify) ? ApiPaths.ORG_LEADER_UPDATE_MESSAGE : ApiPaths.ORG_LEADER_PUBLISH_MESSAGE);
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}

	public void setLeader_id(String leader_id) {
		this.leader_id = leader_id;
	}

	public void setMessage_id(String message_id) {
		this.message_id = message_id;
	}

	public void setMessage_info(String message_info) {
		this.message_info = message_info;
	}

	public void setMessage_name(String message_name) {
		this.message_name = message_name;
	}
}
