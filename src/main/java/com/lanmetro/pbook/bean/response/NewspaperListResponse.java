/*
 * A Response exposing its NewspaperListRltData rlt_data through a getter only; null until the
 * field is filled.
 */
package com.lanmetro.pbook.bean.response;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.data.NewspaperListRltData;

public class NewspaperListResponse extends Response {

	private NewspaperListRltData rlt_data;

	public NewspaperListRltData getRlt_data() {
		return rlt_data;
	}
}
