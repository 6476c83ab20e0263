/*
 * Lesson list for a course: the Lessonlistinfo rows, a paper_id and an isdownload flag kept as a
 * String.
 */
package com.lanmetro.pbook.bean.course;

import java.io.Serializable;
import java.util.List;

public class LessonlistRltData implements Serializable {

	private String isdownload;
	private List<Lessonlistinfo> list;
	private String paper_id;

	public String getIsdownload() {
		return isdownload;
	}

	public List<Lessonlistinfo> getList() {
		return list;
	}

	public String getPaper_id() {
		return paper_id;
	}
}
