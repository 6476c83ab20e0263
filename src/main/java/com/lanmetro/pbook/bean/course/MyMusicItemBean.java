/*
 * Item with one read-only flag, lib, which is false by default.
 */
package com.lanmetro.pbook.bean.course;

import java.io.Serializable;

public class MyMusicItemBean implements Serializable {

	private boolean lib;

	public boolean isLib() {
		return lib;
	}
}
