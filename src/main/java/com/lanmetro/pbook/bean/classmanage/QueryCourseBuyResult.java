/*
 * Response whose rlt_data is a QueryCourseBuyResultInfo.
 */
package com.lanmetro.pbook.bean.classmanage;

import com.lanmetro.pbook.bean.Response;

public class QueryCourseBuyResult extends Response {

	private QueryCourseBuyResultInfo rlt_data;

	public QueryCourseBuyResultInfo getRlt_data() {
		return rlt_data;
	}
}
