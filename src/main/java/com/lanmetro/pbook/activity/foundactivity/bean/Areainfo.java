/*
 * A serializable record of one area: a short name, a full name and an area code. Each is a string
 * with a plain getter and setter.
 */
package com.lanmetro.pbook.activity.foundactivity.bean;

import java.io.Serializable;

public class Areainfo implements Serializable{
	/**
	 * A fixed serialVersionUID stops Java serialization from deriving one from the class shape.
	 */
	private static final long serialVersionUID = 6375119928424409764L;
	private String short_name;
	private String area_code;
	private String full_name;
	public String getArea_code() {
		return area_code;
	}
	public String getFull_name() {
		return full_name;
	}
	public String getShort_name() {
		return short_name;
	}
	public void setArea_code(String area_code) {
		this.area_code = area_code;
	}
	public void setFull_name(String full_name) {
		this.full_name = full_name;
	}
	public void setShort_name(String short_name) {
		this.short_name = short_name;
	}
}
