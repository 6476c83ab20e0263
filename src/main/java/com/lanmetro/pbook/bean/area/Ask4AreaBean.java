/*
 * Request sending the area_version the caller already holds.
 */
package com.lanmetro.pbook.bean.area;

import com.lanmetro.pbook.bean.Request;

public class Ask4AreaBean extends Request {

	private String area_version;

	public void setArea_version(String area_version) {
		this.area_version = area_version;
	}
}
