/*
 * Public pic, stepid, title and url strings for one list item.
 */
package com.lanmetro.pbook.bean.course.listenmusiclist;

import java.io.Serializable;

public class BralaBexListItemBean implements Serializable {

	public String pic;
	public String stepid;
	public String title;
	public String url;
}
