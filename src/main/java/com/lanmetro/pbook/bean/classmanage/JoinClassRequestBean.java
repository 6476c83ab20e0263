/*
 * Request that sends a class id to ORG_USER_CLASS_ORDER. It expects the bare CommonResultBean
 * back.
 */
package com.lanmetro.pbook.bean.classmanage;

import app.stats.StatisHelper;
import app.util2.ApiPaths;
import com.lanmetro.pbook.bean.Request;

public class JoinClassRequestBean extends Request {

	private String class_id;

	public JoinClassRequestBean() {
		initNetConfig(JoinClassRequestBean.class, CommonResultBean.class, ApiPaths.ORG_USER_CLASS_ORDER);
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}
}
