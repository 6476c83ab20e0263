package com.lanmetro.pbook.bean.course;

import java.io.Serializable;
import java.util.List;

public class BriviVelListRltDataBean implements Serializable {

	/**
	 * page_id and total are Strings here, while Ask4BriviVelList sends page_id as an int, so
	 * parse before comparing them.
	 */
	private String page_id;
	private String total;
	private List<MusicCourseListBean> musicCourseList;

	public List<MusicCourseListBean> getMusicCourseList() {
		return musicCourseList;
	}

	public String getPage_id() {
		return page_id;
	}

	public String getTotal() {
		return total;
	}

	public void setMusicCourseList(
			final List<MusicCourseListBean> musicCourseList) {
		this.musicCourseList = musicCourseList;
	}

	public void setPage_id(final String page_id) {
		this.page_id = page_id;
	}

	public void setTotal(final String total) {
		this.total = total;
	}

}
