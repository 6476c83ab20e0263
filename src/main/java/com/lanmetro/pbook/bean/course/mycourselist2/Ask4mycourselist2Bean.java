/*
 * Paged request for the customer's course list that configures itself when it is constructed.
 */
package com.lanmetro.pbook.bean.course.mycourselist2;

import app.helpers.CommonUtils;
import app.stats.StatisHelper;
import app.util2.ApiPaths;
import com.lanmetro.pbook.bean.Request;

public class Ask4mycourselist2Bean extends Request {

	private String customer_id;
	private String count;
	private String page_id;

	/**
	 * Registers this request type, its answer type and the V3_MY_LESSON_RECOMMEND path. It then
	 * fills in the customer id, version, OS type and encrypt flag, so callers only set count and
	 * page_id.
	 */
	public Ask4mycourselist2Bean() {
		initNetConfig(Ask4mycourselist2Bean.class, Ans4mycourselist2Bean.class, ApiPaths.V3_MY_LESSON_RECOMMEND);
		// Read once here, so a later change of customer is not seen by this object.
		customer_id = CommonUtils.appHelper.getCustomerId();
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setPage_id(String page_id) {
		this.page_id = page_id;
	}
}
