/*
 * A request to NET_TYPE with no fields of its own, only version, platform and encryption, and with
 * its reply read as CheckResultBean.
 */
package com.lanmetro.pbook.bean.activity.newlogin;

import com.lanmetro.pbook.bean.Request;

import app.stats.StatisHelper;

public class CheckRequestBean extends Request {

	public static final String NET_TYPE = "security/getSeed.json";

	public CheckRequestBean() {
		initNetConfig(CheckRequestBean.class, CheckResultBean.class, NET_TYPE);
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

}
