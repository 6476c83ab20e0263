/*
 * Upload reply whose rlt_data holds an UploadResultInfo, null when absent.
 */
package com.lanmetro.pbook.bean.activity.dictionary;

import com.lanmetro.pbook.bean.Response;

public class DictionaryUploadResultBean extends Response {

	private UploadResultInfo rlt_data;

	public UploadResultInfo getRlt_data() {
		return rlt_data;
	}
}
