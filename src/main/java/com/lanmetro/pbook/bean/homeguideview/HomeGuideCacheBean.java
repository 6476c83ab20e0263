/*
 * A serializable set of four boolean flags with getters only; each is false, the Java default,
 * unless filled by means other than this class's own code, since it has no setters.
 */
package com.lanmetro.pbook.bean.homeguideview;

import java.io.Serializable;

public class HomeGuideCacheBean implements Serializable {

	private boolean courseDetailistDownload;
	private boolean courseDetailistOpen;
	private boolean dragPageOpen;
	private boolean storyBookOpen;

	public boolean getCourseDetailistDownload() {
		return courseDetailistDownload;
	}

	public boolean getCourseDetailistOpen() {
		return courseDetailistOpen;
	}

	public boolean getDragPageOpen() {
		return dragPageOpen;
	}

	public boolean getStoryBookOpen() {
		return storyBookOpen;
	}
}
