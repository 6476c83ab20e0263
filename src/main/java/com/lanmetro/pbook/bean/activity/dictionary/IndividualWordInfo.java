/*
 * Read-only word summary holding an id, a name and a picture, filled by parsing.
 */
package com.lanmetro.pbook.bean.activity.dictionary;

import java.io.Serializable;

public class IndividualWordInfo implements Serializable {

	private String word_id;
	private String word_name;
	private String word_pic;

	public String getWord_id() {
		return word_id;
	}

	public String getWord_name() {
		return word_name;
	}

	public String getWord_pic() {
		return word_pic;
	}
}
