/*
 * Response for the hot-course request, whose rlt_data carries the returned list of CourseBean
 * entries; Ask4HotCourseV3Bean names this class as its reply type.
 */
package com.lanmetro.pbook.bean.activity.fmhomev5;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.home.CourseBean;

import java.util.List;

public class Ans4HotCourseV3Bean extends Response {

	private List<CourseBean> rlt_data;

	public List<CourseBean> getRlt_data() {
		return rlt_data;
	}

	public void setRlt_data(List<CourseBean> rlt_data) {
		this.rlt_data = rlt_data;
	}

}
