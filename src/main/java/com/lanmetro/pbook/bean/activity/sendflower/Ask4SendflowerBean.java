/*
 * Request that sends an hc_id to the COURSE_SEND_FLOWER path. It expects only the bare
 * CommonResultBean back.
 */
package com.lanmetro.pbook.bean.activity.sendflower;

import app.stats.StatisHelper;
import app.util2.ApiPaths;
import com.lanmetro.pbook.bean.Request;
import com.lanmetro.pbook.bean.classmanage.CommonResultBean;

public class Ask4SendflowerBean extends Request {

	private String hc_id;

	public Ask4SendflowerBean() {
		initNetConfig(Ask4SendflowerBean.class, CommonResultBean.class, ApiPaths.COURSE_SEND_FLOWER);
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	/**
	 * Holds the id sent as hc_id.
	 */
	public void setHc_id(String hc_id) {
		this.hc_id = hc_id;
	}
}
