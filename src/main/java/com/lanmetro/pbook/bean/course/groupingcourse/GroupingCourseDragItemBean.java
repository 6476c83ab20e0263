/*
 * One draggable item holding an image, a voice string and a validity flag.
 */
package com.lanmetro.pbook.bean.course.groupingcourse;

import java.io.Serializable;

public class GroupingCourseDragItemBean implements Serializable {

	private String img;
	/**
	 * False until setValidity is called.
	 */
	private boolean validity;
	private String voice;

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public boolean isValidity() {
		return validity;
	}

	public void setValidity(boolean validity) {
		this.validity = validity;
	}

	/**
	 * Voice has a setter but no getter in this class.
	 */
	public void setVoice(String voice) {
		this.voice = voice;
	}
}
