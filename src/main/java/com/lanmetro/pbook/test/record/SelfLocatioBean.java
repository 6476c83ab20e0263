package com.lanmetro.pbook.test.record;

import java.io.Serializable;

/**
 * One tappable item of a point-read page: bookId the name, unitId the audio, courseId the picture,
 * pageStart/pageEnd its x/y on the page, title the action; startPos/endPos hold the picture's size,
 * progress the scale, chapter/section and wordIndex/wordCount the scaled size and offset (-1 until known).
 */
public class SelfLocatioBean implements Serializable {

	public String bookId;
	public int chapter;
	public String chapterTitle;
	public String courseId;
	public int endPos = -1;
	public boolean finished;
	public int lineEnd;
	public int lineStart;
	public int pageEnd;
	public int pageStart;
	public String pageTitle;
	public String pageUrl;
	public float progress;
	public int section;
	public String sectionTitle;
	public int startPos = -1;
	public String title;
	public String unitId;
	public int wordCount = -1;
	public int wordIndex = -1;
	private boolean locked;

	public SelfLocatioBean() {
	}

	public SelfLocatioBean(String name, String audio, String pic, int x, int y, String action) {
		this.bookId = name;
		this.unitId = audio;
		this.courseId = pic;
		this.pageStart = x;
		this.pageEnd = y;
		this.title = action;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}
}
