/*
 * Request that uploads a customer's batch of StudyinfoBean entries.
 */
package com.lanmetro.pbook.bean.course.statis;

import com.lanmetro.pbook.bean.Request;
import java.util.List;

public class Ask4UploadStudyInfoBean extends Request {

	private String customer_id;
	private List<StudyinfoBean> studyinfolist;

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show in this
	 * request.
	 */
	public void setStudyinfolist(List<StudyinfoBean> studyinfolist) {
		this.studyinfolist = studyinfolist;
	}
}
