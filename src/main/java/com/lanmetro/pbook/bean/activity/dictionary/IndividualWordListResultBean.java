/*
 * Response wrapper whose rlt_data carries an IndividualWordListResultData payload, read through a
 * single getter.
 */
package com.lanmetro.pbook.bean.activity.dictionary;

import com.lanmetro.pbook.bean.Response;

public class IndividualWordListResultBean extends Response {

	private IndividualWordListResultData rlt_data;

	public IndividualWordListResultData getRlt_data() {
		return rlt_data;
	}
}
