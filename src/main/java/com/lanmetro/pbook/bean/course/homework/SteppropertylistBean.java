/*
 * A step property: a codename and a hotspot string with plain getters and setters.
 */
package com.lanmetro.pbook.bean.course.homework;

import java.io.Serializable;

public class SteppropertylistBean implements Serializable {

	private String codename;
	/**
	 * Held as raw text, and nothing here parses it.
	 */
	private String hotspot;

	public String getCodename() {
		return codename;
	}

	public void setCodename(String codename) {
		this.codename = codename;
	}

	public String getHotspot() {
		return hotspot;
	}

	public void setHotspot(String hotspot) {
		this.hotspot = hotspot;
	}
}
