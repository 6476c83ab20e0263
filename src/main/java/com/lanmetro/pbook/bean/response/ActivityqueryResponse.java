/*
 * A Response exposing its ActivityqueryRltData rlt_data through a getter only; null until the
 * field is filled.
 */
package com.lanmetro.pbook.bean.response;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.data.ActivityqueryRltData;

public class ActivityqueryResponse extends Response {

	private ActivityqueryRltData rlt_data;

	public ActivityqueryRltData getRlt_data() {
		return rlt_data;
	}
}
