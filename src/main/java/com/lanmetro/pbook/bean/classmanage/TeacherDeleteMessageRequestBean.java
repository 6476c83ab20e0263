/*
 * Request to delete a message by leader_id and message_id. The constructor sets CommonResultBean
 * as the reply type, the ORG_LEADER_DELETE_MESSAGE path, version and OS type.
 */
package com.lanmetro.pbook.bean.classmanage;

import app.stats.StatisHelper;
import app.util2.ApiPaths;
import com.lanmetro.pbook.bean.Request;

public class TeacherDeleteMessageRequestBean extends Request {

	private String leader_id;
	private String message_id;

	public TeacherDeleteMessageRequestBean() {
		initNetConfig(TeacherDeleteMessageRequestBean.class, CommonResultBean.class, ApiPaths.ORG_LEADER_DELETE_MESSAGE);
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	public void setLeader_id(String leader_id) {
		this.leader_id = leader_id;
	}

	public void setMessage_id(String message_id) {
		this.message_id = message_id;
	}
}
