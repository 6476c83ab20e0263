package com.lanmetro.pbook.bean.area;

import java.io.Serializable;
import java.util.List;

public class Ans4AreaRltData implements Serializable {

	private String area_version;
	private List<Object> list;

	public String getArea_version() {
		return area_version;
	}

	public List<Object> getList() {
		return list;
	}

}
