/*
 * Public id, name and type strings for one homework class entry.
 */
package com.lanmetro.pbook.bean.course.homeworkperiodlist;

import java.io.Serializable;

public class MyhomeworkClassBean implements Serializable {

	public String id;
	public String name;
	public String type;
}
