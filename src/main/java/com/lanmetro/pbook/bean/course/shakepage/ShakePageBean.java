/*
 * Shake page state: an audio url, a group id, left and right images, and a shaken flag for each
 * side.
 */
package com.lanmetro.pbook.bean.course.shakepage;

import java.io.Serializable;

public class ShakePageBean implements Serializable {

	public String audio_url;
	public String groupid;
	/**
	 * Both flags start false.
	 */
	public boolean isleftshaked;
	public boolean isrightshaked;
	public String leftimg;
	public String rightimg;
}
