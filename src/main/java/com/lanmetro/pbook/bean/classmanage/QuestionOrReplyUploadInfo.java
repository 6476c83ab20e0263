/*
 * Mutable holder for the parts of a question or reply: audio, image, text and video. Each is a
 * string set on its own, so any of them stays null when that part is not set.
 */
package com.lanmetro.pbook.bean.classmanage;

import java.io.Serializable;

public class QuestionOrReplyUploadInfo implements Serializable {

	private String audio;
	private String image;
	private String txt;
	private String video;

	public String getAudio() {
		return audio;
	}

	public void setAudio(String audio) {
		this.audio = audio;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getTxt() {
		return txt;
	}

	public void setTxt(String txt) {
		this.txt = txt;
	}

	public String getVideo() {
		return video;
	}

	public void setVideo(String video) {
		this.video = video;
	}
}
