/*
 * Mutable list of Stepinfo with an int pos, which is 0 until set; pos is not checked against the
 * list's bounds here.
 */
package com.lanmetro.pbook.bean.course;

import java.io.Serializable;
import java.util.List;

public class MusicStepListBean implements Serializable {

	private int pos;
	private List<Stepinfo> stepinfoList;

	public int getPos() {
		return pos;
	}

	public void setPos(int pos) {
		this.pos = pos;
	}

	public List<Stepinfo> getStepinfoList() {
		return stepinfoList;
	}

	public void setStepinfoList(List<Stepinfo> stepinfoList) {
		this.stepinfoList = stepinfoList;
	}
}
