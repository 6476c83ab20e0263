/*
 * Response whose rlt_data is a ClassMessageDetailResultInfo.
 */
package com.lanmetro.pbook.bean.classmanage;

import com.lanmetro.pbook.bean.Response;

public class ClassMessageDetailResultBean extends Response {

	private ClassMessageDetailResultInfo rlt_data;

	public ClassMessageDetailResultInfo getRlt_data() {
		return rlt_data;
	}
}
