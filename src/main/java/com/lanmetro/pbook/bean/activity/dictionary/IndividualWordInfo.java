package com.lanmetro.pbook.bean.activity.dictionary;

import java.io.Serializable;

public class IndividualWordInfo implements Serializable {

	private String word_id;

	public String getWord_id() {
		return word_id;
	}
}
