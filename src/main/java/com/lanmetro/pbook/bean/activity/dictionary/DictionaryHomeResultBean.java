/*
 * Reply to the catalog request. rlt_data holds the catalog info and is null when absent.
 */
package com.lanmetro.pbook.bean.activity.dictionary;

import com.lanmetro.pbook.bean.Response;

public class DictionaryHomeResultBean extends Response {

	private DictionaryHomeInfo rlt_data;

	public DictionaryHomeInfo getRlt_data() {
		return rlt_data;
	}
}
