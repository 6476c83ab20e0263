/*
 * A Response exposing its SitedetailsRltData rlt_data through a getter only; null until the field
 * is filled.
 */
package com.lanmetro.pbook.bean.response;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.data.SitedetailsRltData;

public class SitedetailsResponse extends Response {

	private SitedetailsRltData rlt_data;

	public SitedetailsRltData getRlt_data() {
		return rlt_data;
	}
}
