/*
 * One item of a drag page: an audio string, a picture string and a text string, each read and
 * written through a getter and setter with no checks.
 */
package com.lanmetro.pbook.bean.course.dragpage;

import java.io.Serializable;

public class DragPageItemBean implements Serializable {

	private String audio;
	private String pic;
	private String txt;

	public String getAudio() {
		return audio;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getTxt() {
		return txt;
	}

	public void setTxt(String txt) {
		this.txt = txt;
	}
}
