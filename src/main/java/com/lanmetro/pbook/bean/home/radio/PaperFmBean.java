/*
 * A serializable pair of string fields with getters only, so nothing in this class ever sets them.
 */
package com.lanmetro.pbook.bean.home.radio;

import java.io.Serializable;

public class PaperFmBean implements Serializable {

	private String paper_model_resources;
	private String paper_type;

	public String getPaper_model_resources() {
		return paper_model_resources;
	}

	public String getPaper_type() {
		return paper_type;
	}
}
