/*
 * Server answer for the learning task list; its rlt_data holds one LearnTaskListResultInfo.
 */
package com.lanmetro.pbook.bean.classmanage;

import com.lanmetro.pbook.bean.Response;

public class LearnTaskListResultBean extends Response {

	private LearnTaskListResultInfo rlt_data;

	public LearnTaskListResultInfo getRlt_data() {
		return rlt_data;
	}
}
