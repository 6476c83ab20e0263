/*
 * Request that sends a course id to COURSE_TRIAL_PERIOD_LIST. The reply is read as an
 * Ans4Periodlist from the course package.
 */
package com.lanmetro.pbook.bean.classmanage;

import app.stats.StatisHelper;
import app.util2.ApiPaths;
import com.lanmetro.pbook.bean.Request;
import com.lanmetro.pbook.bean.course.Ans4Periodlist;

public class PeriodListRequestBean extends Request {

	private String course_id;

	public PeriodListRequestBean() {
		initNetConfig(PeriodListRequestBean.class, Ans4Periodlist.class, ApiPaths.COURSE_TRIAL_PERIOD_LIST);
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}
}
