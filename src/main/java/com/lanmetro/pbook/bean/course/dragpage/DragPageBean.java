/*
 * Data for a drag page: a background image, step info and seven DragPageItemBean slots, three in
 * each numbered group plus all_img. Each is public and null by default.
 */
package com.lanmetro.pbook.bean.course.dragpage;

import com.lanmetro.pbook.bean.course.Stepinfo;
import java.io.Serializable;

public class DragPageBean implements Serializable {

	public DragPageItemBean all_img;
	public String bgimg;
	public DragPageItemBean one_1;
	public DragPageItemBean one_2;
	public DragPageItemBean one_img;
	public Stepinfo stepinfo;
	public DragPageItemBean two_1;
	public DragPageItemBean two_2;
	public DragPageItemBean two_img;
}
