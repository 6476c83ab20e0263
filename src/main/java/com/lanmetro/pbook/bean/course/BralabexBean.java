/*
 * Public-field item of picture, title and url, plus a Radio4stepage reference.
 */
package com.lanmetro.pbook.bean.course;

import com.lanmetro.pbook.bean.radio.Radio4stepage;
import java.io.Serializable;

public class BralabexBean implements Serializable {

	public String pic;
	public Radio4stepage radio4stepage;
	public String title;
	public String url;
}
