/*
 * Answer whose rlt_data holds one page of fine homework entries.
 */
package com.lanmetro.pbook.bean.home;

import com.lanmetro.pbook.bean.Response;

public class Ans4FinehomeworklistBean extends Response {

	private FinehomeworklistRltDataBean rlt_data;

	public FinehomeworklistRltDataBean getRlt_data() {
		return rlt_data;
	}
}
