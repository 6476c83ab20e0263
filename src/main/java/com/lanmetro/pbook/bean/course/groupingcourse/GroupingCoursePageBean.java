/*
 * Page data for a grouping exercise: a background image, a circle image with its voice, a page
 * position string and the list of drag items.
 */
package com.lanmetro.pbook.bean.course.groupingcourse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupingCoursePageBean implements Serializable {

	/**
	 * Created empty, so it is never null after construction. It has no setter, so callers add
	 * items through the list that getDragList returns.
	 */
	private List<GroupingCourseDragItemBean> dragList = new ArrayList<GroupingCourseDragItemBean>();
	private String img_bg;
	private String img_circle;
	private String page_pos;
	private String voice_circle;

	/**
	 * Returns the field itself, not a copy, so any change a caller makes shows in this bean.
	 */
	public List<GroupingCourseDragItemBean> getDragList() {
		return dragList;
	}

	public String getImg_bg() {
		return img_bg;
	}

	public void setImg_bg(String img_bg) {
		this.img_bg = img_bg;
	}

	public String getImg_circle() {
		return img_circle;
	}

	public void setImg_circle(String img_circle) {
		this.img_circle = img_circle;
	}

	public String getPage_pos() {
		return page_pos;
	}

	public void setPage_pos(String page_pos) {
		this.page_pos = page_pos;
	}

	public String getVoice_circle() {
		return voice_circle;
	}

	public void setVoice_circle(String voice_circle) {
		this.voice_circle = voice_circle;
	}
}
