/*
 * One homework content item: a description and a path, both read only.
 */
package com.lanmetro.pbook.bean.course.homeworkrecord;

import java.io.Serializable;

public class HCBean implements Serializable {

	private String homework_desc;
	private String path;

	public String getHomework_desc() {
		return homework_desc;
	}

	public String getPath() {
		return path;
	}
}
