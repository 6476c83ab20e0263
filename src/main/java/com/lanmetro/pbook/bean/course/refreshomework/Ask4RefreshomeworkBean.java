/*
 * Request to refresh a course homework. It configures itself when constructed and uses
 * CommonResultBean as its answer type.
 */
package com.lanmetro.pbook.bean.course.refreshomework;

import app.helpers.CommonUtils;
import app.stats.StatisHelper;
import app.util2.ApiPaths;
import com.lanmetro.pbook.bean.Request;
import com.lanmetro.pbook.bean.classmanage.CommonResultBean;

public class Ask4RefreshomeworkBean extends Request {

	private String customer_id;
	private String course_id;
	private String step_id;

	/**
	 * Registers the REFRESH_COURSE_HOMEWORK path and the answer type, then sets the customer id,
	 * version, OS type and encrypt flag. The caller only needs to supply the course and step ids.
	 */
	public Ask4RefreshomeworkBean() {
		initNetConfig(Ask4RefreshomeworkBean.class, CommonResultBean.class, ApiPaths.REFRESH_COURSE_HOMEWORK);
		// Captured at construction only.
		this.customer_id = CommonUtils.appHelper.getCustomerId();
		setVersion(StatisHelper.getVersion());
		setOs_type(StatisHelper.platformType);
		setIs_encrypt("0");
	}

	public void setCourse_id(String course_id) {
		this.course_id = course_id;
	}

	public void setStep_id(String step_id) {
		this.step_id = step_id;
	}
}
