/*
 * A pair of integer x and y coordinates, both zero until set.
 */
package com.lanmetro.pbook.bean.course.groupingcourse;

import java.io.Serializable;

public class GroupingCoursePositon implements Serializable {

	private int x;
	private int y;

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}
}
