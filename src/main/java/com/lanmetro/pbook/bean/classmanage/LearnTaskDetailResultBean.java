/*
 * Response whose rlt_data is a LearnTaskDetailResultInfo.
 */
package com.lanmetro.pbook.bean.classmanage;

import com.lanmetro.pbook.bean.Response;

public class LearnTaskDetailResultBean extends Response {

	private LearnTaskDetailResultInfo rlt_data;

	public LearnTaskDetailResultInfo getRlt_data() {
		return rlt_data;
	}
}
