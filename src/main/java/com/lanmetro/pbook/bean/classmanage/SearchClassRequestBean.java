/*
 * Request to look up a class by class_code. The constructor sets SearchClassResultBean as the
 * reply type, the ORG_USER_CLASS_SEARCH path, version and OS type.
 */
package com.lanmetro.pbook.bean.classmanage;

import app.stats.StatisHelper;
import app.util2.ApiPaths;
import com.lanmetro.pbook.bean.Request;

public class SearchClassRequestBean extends Request {

	private String class_code;

	public SearchClassRequestBean() {
		initNetConfig(SearchClassRequestBean.class, SearchClassResultBean.class, ApiPaths.ORG_USER_CLASS_SEARCH);
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	public void setClass_code(String class_code) {
		this.class_code = class_code;
	}
}
