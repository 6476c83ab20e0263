/*
 * Area payload: a list of Areainfo and the area_version it belongs to.
 */
package com.lanmetro.pbook.bean.area;

import com.lanmetro.pbook.activity.foundactivity.bean.Areainfo;
import java.io.Serializable;
import java.util.List;

public class Ans4AreaRltData implements Serializable {

	/**
	 * Version string returned alongside the list.
	 */
	private String area_version;
	private List<Areainfo> list;

	public String getArea_version() {
		return area_version;
	}

	public List<Areainfo> getList() {
		return list;
	}
}
