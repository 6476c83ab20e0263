/*
 * Serializable bean for one exercise type: its id, name, picture, and how many paper sets it
 * holds, all kept as strings. The fixed serialVersionUID keeps earlier serialized instances
 * readable after compatible changes.
 */
package com.lanmetro.pbook.bean;

import java.io.Serializable;

/**习题类型实体bean
 * 
 *
 */
public class Paperclassinfo implements Serializable{
	
	/**
	 * 序列化版本号
	 */
	private static final long serialVersionUID = 8182692862651846319L;

	private String paper_type; // 类型ID

	/**
	 * The count arrives as text, so callers must parse it, and a non-numeric value fails at that
	 * parse rather than here.
	 */
	private String paper_type_count; // 该类型试题包试题卷数量

	private String paper_type_name; // 类型名称

	private String paper_type_pic; // 类型图片

	public String getPaper_type() {
		return paper_type;
	}

	public String getPaper_type_count() {
		return paper_type_count;
	}

	
	public String getPaper_type_name() {
		return paper_type_name;
	}

	
	
	public String getPaper_type_pic() {
		return paper_type_pic;
	}

	public void setPaper_type(String paper_type) {
		this.paper_type = paper_type;
	}

	
	
	public void setPaper_type_count(String paper_type_count) {
		this.paper_type_count = paper_type_count;
	}

	
	
	public void setPaper_type_name(String paper_type_name) {
		this.paper_type_name = paper_type_name;
	}

	
	
	public void setPaper_type_pic(String paper_type_pic) {
		this.paper_type_pic = paper_type_pic;
	}
}
