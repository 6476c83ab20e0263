/*
 * Request for one class message, sent to ORG_USER_MESSAGE_DETAIL.
 */
package com.lanmetro.pbook.bean.classmanage;

import app.stats.StatisHelper;
import app.util2.ApiPaths;
import com.lanmetro.pbook.bean.Request;

public class ClassMessageDetailRequestBean extends Request {

	private String class_id;
	private String message_id;

	/**
	 * Both the class id and the message id are sent. The reply is read as a
	 * ClassMessageDetailResultBean.
	 */
	public ClassMessageDetailRequestBean() {
		initNetConfig(ClassMessageDetailRequestBean.class, ClassMessageDetailResultBean.class, ApiPaths.ORG_USER_MESSAGE_DETAIL);
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	public void setClass_id(String class_id) {
		this.class_id = class_id;
	}

	public void setMessage_id(String message_id) {
		this.message_id = message_id;
	}
}
