/*
 * A Response exposing its ActivitydetailRltData rlt_data through a getter only; null until the
 * field is filled.
 */
package com.lanmetro.pbook.bean.response;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.data.ActivitydetailRltData;

public class ActivitydetailResponse extends Response {

	private ActivitydetailRltData rlt_data;

	public ActivitydetailRltData getRlt_data() {
		return rlt_data;
	}
}
