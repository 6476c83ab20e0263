/*
 * Top area of a city reply, holding a code, name, type, geo text and a list of Sub children that
 * repeat the same area fields.
 */
package com.lanmetro.pbook.bean;

import java.util.ArrayList;
import java.util.List;

public class Content {
	private int area_code;
	
	private String area_name;
	
	private int area_type;
	
	private String geo;
	
	/**
	 * Starts as an empty list, and the 5 only sizes its backing array. getSub is therefore
	 * non-null until setSub or parsed JSON replaces the list, possibly with null.
	 */
	private List<Sub> sub = new ArrayList<Sub>(5);

	
	
	public int getArea_code() {
		return area_code;
	}

	
	
	public String getArea_name() {
		return area_name;
	}

	
	
	public int getArea_type() {
		return area_type;
	}

	
	
	public String getGeo() {
		return geo;
	}

	
	
	public List<Sub> getSub() {
		return sub;
	}

	
	
	public void setArea_code(int area_code) {
		this.area_code = area_code;
	}

	
	
	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}

	
	
	public void setArea_type(int area_type) {
		this.area_type = area_type;
	}

	
	
	public void setGeo(String geo) {
		this.geo = geo;
	}

	
	
	public void setSub(List<Sub> sub) {
		this.sub = sub;
	}
}
