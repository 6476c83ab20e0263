/*
 * Request that sends a course id to COURSE_QUERY_ORDER. The reply is read as a
 * QueryCourseBuyResult.
 */
package com.lanmetro.pbook.bean.classmanage;

import app.stats.StatisHelper;
import app.util2.ApiPaths;
import com.lanmetro.pbook.bean.Request;

public class QueryCourseBuyRequestBean extends Request {

	private String course_id;

	public QueryCourseBuyRequestBean() {
		initNetConfig(QueryCourseBuyRequestBean.class, QueryCourseBuyResult.class, ApiPaths.COURSE_QUERY_ORDER);
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}
}
