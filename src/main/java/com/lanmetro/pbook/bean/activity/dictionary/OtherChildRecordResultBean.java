/*
 * Response whose rlt_data is the OtherChildRecordInfo list answering OtherChildRecordRequestBean.
 */
package com.lanmetro.pbook.bean.activity.dictionary;

import com.lanmetro.pbook.bean.Response;
import java.util.List;

public class OtherChildRecordResultBean extends Response {

	private List<OtherChildRecordInfo> rlt_data;

	public List<OtherChildRecordInfo> getRlt_data() {
		return rlt_data;
	}
}
