/*
 * Response wrapper whose rlt_data is the found class as a SearchClassResultInfo.
 */
package com.lanmetro.pbook.bean.classmanage;

import com.lanmetro.pbook.bean.Response;

public class SearchClassResultBean extends Response {

	private SearchClassResultInfo rlt_data;

	public SearchClassResultInfo getRlt_data() {
		return rlt_data;
	}
}
