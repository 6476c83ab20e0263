package com.lanmetro.pbook.bean.course;

import com.lanmetro.pbook.bean.home.CourseBean;
import java.io.Serializable;
import java.util.List;

public class CourselistRltData implements Serializable {

	private List<CourseBean> courseList;
	private int total;

	public List<CourseBean> getCourseList() {
		return courseList;
	}

	public int getTotal() {
		return total;
	}
}
