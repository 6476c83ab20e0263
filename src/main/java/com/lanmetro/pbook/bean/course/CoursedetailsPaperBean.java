/*
 * Read-only paper entry in course details: the paper id and its long list picture.
 */
package com.lanmetro.pbook.bean.course;

import java.io.Serializable;

public class CoursedetailsPaperBean implements Serializable {

	private String paper_id;
	private String paper_list_long_pic;

	public String getPaper_id() {
		return paper_id;
	}

	public String getPaper_list_long_pic() {
		return paper_list_long_pic;
	}
}
