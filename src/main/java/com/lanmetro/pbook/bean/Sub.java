/*
 * Child area inside Content.sub, carrying the same code, name, type and geo fields as Content plus
 * an int sup_business_area.
 */
package com.lanmetro.pbook.bean;

public class Sub {

	/**
	 * The int fields read 0 when their JSON key is missing, so a real 0 cannot be told apart from
	 * an absent value. For example, a Sub parsed from {"area_name":"X"} reports area_code 0 and
	 * sup_business_area 0.
	 */
	private int area_code;
	
	private String area_name;

	private int area_type;

	private String geo;

	
	private int sup_business_area;
	
	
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


	
	public int getSup_business_area() {
		return sup_business_area;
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

	
	
	public void setSup_business_area(int sup_business_area) {
		this.sup_business_area = sup_business_area;
	}
}
