/*
 * One type entry with a code name and code value, read through getters.
 */
package com.lanmetro.pbook.bean.activity.specol;

import java.io.Serializable;

public class GetspetypelistItemBean implements Serializable {

	/**
	 * These two fields are public with no getters, so they are read and written directly.
	 */
	public String istrial;
	public String specolid;
	private String codename;
	private String codevalue;

	public String getCodename() {
		return codename;
	}

	public String getCodevalue() {
		return codevalue;
	}
}
