/*
 * A Response whose rlt_data is a BillLockData from the request package, exposed through a getter
 * only.
 */
package com.lanmetro.pbook.bean.response;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.request.BillLockData;

public class BillLockResponse extends Response {

	private BillLockData rlt_data;

	public BillLockData getRlt_data() {
		return rlt_data;
	}
}
