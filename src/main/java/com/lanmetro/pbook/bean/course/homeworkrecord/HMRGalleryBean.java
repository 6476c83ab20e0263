/*
 * A public list of HCBean items and an int loc, which is zero unless set.
 */
package com.lanmetro.pbook.bean.course.homeworkrecord;

import java.io.Serializable;
import java.util.List;

public class HMRGalleryBean implements Serializable {

	public List<HCBean> list;
	public int loc;
}
