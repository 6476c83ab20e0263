/*
 * Response wrapper whose rlt_data holds the task feedback list as TaskListResultInfo.
 */
package com.lanmetro.pbook.bean.classmanage;

import com.lanmetro.pbook.bean.Response;

public class TaskListResultBean extends Response {

	private TaskListResultInfo rlt_data;

	public TaskListResultInfo getRlt_data() {
		return rlt_data;
	}
}
