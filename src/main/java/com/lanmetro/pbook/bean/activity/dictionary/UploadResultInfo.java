/*
 * Result of an upload: the customized audio and picture values, both Strings, read through getters
 * only.
 */
package com.lanmetro.pbook.bean.activity.dictionary;

import java.io.Serializable;

public class UploadResultInfo implements Serializable {

	private String customized_audio;
	private String customized_pic;

	public String getCustomized_audio() {
		return customized_audio;
	}

	public String getCustomized_pic() {
		return customized_pic;
	}
}
