/*
 * Serializable record of one type entry: an ID, a name, a description and a picture, each a string
 * with plain accessors.
 */
package com.lanmetro.pbook.entity;

import java.io.Serializable;

/**
 * 课程类型 
 * 
 */
public class TypeBean implements Serializable {

	/**
	 * A fixed serialVersionUID lets forms serialized earlier still load after compatible field
	 * changes. Changing this number makes those older forms fail to deserialize.
	 */
	private static final long serialVersionUID = -4976121355929209096L;
	
	private String book_type; //类型ID
	private String type_desc;
	private String type_name; //类型名字
	private String type_pic; //类型图片
	public String getBook_type() {
		return book_type;
	}
	public String getType_desc() {
		return type_desc;
	}
	public String getType_name() {
		return type_name;
	}
	public String getType_pic() {
		return type_pic;
	}
	public void setBook_type(String book_type) {
		this.book_type = book_type;
	}
	public void setType_desc(String type_desc) {
		this.type_desc = type_desc;
	}
	public void setType_name(String type_name) {
		this.type_name = type_name;
	}
	public void setType_pic(String type_pic) {
		this.type_pic = type_pic;
	}
	
}
