/*
 * Upload response whose rlt_data is a single String, not a nested object.
 */
package com.lanmetro.pbook.bean.classmanage;

import com.lanmetro.pbook.bean.Response;

public class UploadFileResultBean extends Response {

	private String rlt_data;

	public String getRlt_data() {
		return rlt_data;
	}
}
