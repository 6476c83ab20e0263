/*
 * Response whose rlt_data holds the Secret returned for a CheckRequestBean call.
 */
package com.lanmetro.pbook.bean.activity.newlogin;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.entity.Secret;

public class CheckResultBean extends Response {

	private Secret rlt_data;

	public Secret getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(Secret rlt_data) {
		this.rlt_data = rlt_data;
	}

}
