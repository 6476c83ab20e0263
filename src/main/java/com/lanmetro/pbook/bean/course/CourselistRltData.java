package com.lanmetro.pbook.bean.course;

import com.google.gson.annotations.SerializedName;
import com.lanmetro.pbook.bean.home.CourseBean;
import java.io.Serializable;
import java.util.List;

public class CourselistRltData implements Serializable {

	// the course list names it courseList, my course list (read by Ans4Courselist too) list
	@SerializedName(value = "courseList", alternate = "list")
	private List<CourseBean> courseList;
	private int total;

	public List<CourseBean> getCourseList() {
		return courseList;
	}

	public int getTotal() {
		return total;
	}
}
