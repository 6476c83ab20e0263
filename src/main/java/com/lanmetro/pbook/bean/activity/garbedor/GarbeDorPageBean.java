/*
 * Data for one page of a GarbeDor screen: image, audio and text, a trial flag, model id, score,
 * page type and the linked homework item. Only pagePos is set by the constructor, and every other
 * public field starts null or false until a caller assigns it.
 */
package com.lanmetro.pbook.bean.activity.garbedor;

import com.lanmetro.pbook.bean.course.Gethomeworkinfo;
import com.lanmetro.pbook.util.IGxtConstants;

import java.io.Serializable;

public class GarbeDorPageBean implements Serializable, IGxtConstants {

	private static final long serialVersionUID = 1L;

	public String imgurl, audiourl, txt, timestamp;

	public int pagePos;

	public boolean isTry;

	public String model_id;

	/**
	 * Declared as Integer rather than int, so a score that was never set stays null instead of
	 * reading as 0.
	 */
	public Integer total_score;

	public GarbeDorFragmentPageType type;

	public Gethomeworkinfo homeworkItem;

	public GarbeDorPageBean(int pagePos) {
		this.pagePos = pagePos;
	}

}
