/*
 * Response whose rlt_data is a ClassMessageListResultInfo page.
 */
package com.lanmetro.pbook.bean.classmanage;

import com.lanmetro.pbook.bean.Response;

public class ClassMessageListResultBean extends Response {

	private ClassMessageListResultInfo rlt_data;

	public ClassMessageListResultInfo getRlt_data() {
		return rlt_data;
	}
}
