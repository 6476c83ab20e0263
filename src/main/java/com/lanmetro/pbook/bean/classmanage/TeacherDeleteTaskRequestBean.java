/*
 * Same shape as the message delete request but for a task: leader_id and task_id, with
 * CommonResultBean as the reply type and the ORG_LEADER_DELETE_TASK path.
 */
package com.lanmetro.pbook.bean.classmanage;

import app.stats.StatisHelper;
import app.util2.ApiPaths;
import com.lanmetro.pbook.bean.Request;

public class TeacherDeleteTaskRequestBean extends Request {

	private String leader_id;
	private String task_id;

	public TeacherDeleteTaskRequestBean() {
		initNetConfig(TeacherDeleteTaskRequestBean.class, CommonResultBean.class, ApiPaths.ORG_LEADER_DELETE_TASK);
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	public void setLeader_id(String leader_id) {
		this.leader_id = leader_id;
	}

	public void setTask_id(String task_id) {
		this.task_id = task_id;
	}
}
