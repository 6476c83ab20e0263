/*
 * Holds a list of Areainfo entries, read and replaced through its two accessors.
 */
package com.lanmetro.pbook.activity.foundactivity.bean;

import java.util.List;

public class Ans4AreaList {
	
	private List<Areainfo> areas;

	public List<Areainfo> getAreas() {
		return areas;
	}

	public void setAreas(List<Areainfo> areas) {
		this.areas = areas;
	}
}
