/*
 * Serializable holder of an animation flag and its URL, both public.
 */
package com.lanmetro.pbook.bean;

import java.io.Serializable;

public class DiscAniBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public boolean isAni;  //动画播放出现
	
	public String url;  //动画播放
}
