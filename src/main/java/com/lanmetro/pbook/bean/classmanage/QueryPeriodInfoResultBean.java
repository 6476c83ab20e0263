/*
 * Response whose rlt_data holds the period list as a QueryPeriodInfoResultInfo.
 */
package com.lanmetro.pbook.bean.classmanage;

import com.lanmetro.pbook.bean.Response;

public class QueryPeriodInfoResultBean extends Response {

	private QueryPeriodInfoResultInfo rlt_data;

	public QueryPeriodInfoResultInfo getRlt_data() {
		return rlt_data;
	}
}
