/*
 * Holds the state of one page of a point-read screen: a list of SelfLocatioBean items, flags for
 * play mode and home page, and the page's position. It is Serializable, so the whole page state
 * can be passed or stored as one value, and every field starts in a neutral state until the
 * setters fill it.
 */
package com.lanmetro.pbook.bean.activity.englishpointread;

import com.lanmetro.pbook.test.record.SelfLocatioBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PointItemBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<SelfLocatioBean> itemList;

	private boolean isPlayMode, isHomePage;

	private int pagePos;

	public PointItemBean() {
		// The list starts empty rather than null, so getItemList can be iterated right after
		// construction.
		itemList = new ArrayList<SelfLocatioBean>();
		isPlayMode = false;
		isHomePage = false;
		// Starts at -1 rather than 0, so a position that was never set is not mistaken for the
		// first page.
		pagePos = -1;
	}

	public List<SelfLocatioBean> getItemList() {
		return itemList;
	}

	public int getPagePos() {
		return pagePos;
	}

	public boolean isHomePage() {
		return isHomePage;
	}

	public boolean isPlayMode() {
		return isPlayMode;
	}

	public void setHomePage(boolean isHomePage) {
		this.isHomePage = isHomePage;
	}

	/**
	 * Replaces the list reference itself; passing null makes getItemList return null instead of
	 * the empty default.
	 */
	public void setItemList(List<SelfLocatioBean> itemList) {
		this.itemList = itemList;
	}

	public void setPagePos(int pagePos) {
		this.pagePos = pagePos;
	}

	public void setPlayMode(boolean isPlayMode) {
		this.isPlayMode = isPlayMode;
	}

}
