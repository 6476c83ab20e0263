/*
 * Request that sends a task id and a feedback id to ORG_USER_CANCEL_TASK_FEEDBACK. It expects the
 * bare CommonResultBean back.
 */
package com.lanmetro.pbook.bean.classmanage;

import app.stats.StatisHelper;
import app.util2.ApiPaths;
import com.lanmetro.pbook.bean.Request;

public class DeleteTaskRequestBean extends Request {

	private String feedback_id;
	private String task_id;

	public DeleteTaskRequestBean() {
		initNetConfig(DeleteTaskRequestBean.class, CommonResultBean.class, ApiPaths.ORG_USER_CANCEL_TASK_FEEDBACK);
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	/**
	 * Both ids are sent together. Either one stays null if its setter is never called.
	 */
	public void setFeedback_id(String feedback_id) {
		this.feedback_id = feedback_id;
	}

	public void setTask_id(String task_id) {
		this.task_id = task_id;
	}
}
