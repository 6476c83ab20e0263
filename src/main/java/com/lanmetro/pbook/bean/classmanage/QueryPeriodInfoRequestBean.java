/*
 * Request for one period of a course. The constructor hands initNetConfig this class,
 * QueryPeriodInfoResultBean as the reply type and the COURSE_SINGLE_PERIOD path, then stamps
 * version and OS type. Callers then set course_id and period_id.
 */
package com.lanmetro.pbook.bean.classmanage;

import app.stats.StatisHelper;
import app.util2.ApiPaths;
import com.lanmetro.pbook.bean.Request;

public class QueryPeriodInfoRequestBean extends Request {

	private String course_id;
	private String period_id;

	public QueryPeriodInfoRequestBean() {
		initNetConfig(QueryPeriodInfoRequestBean.class, QueryPeriodInfoResultBean.class, ApiPaths.COURSE_SINGLE_PERIOD);
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public void setPeriod_id(String period_id) {
		this.period_id = period_id;
	}
}
