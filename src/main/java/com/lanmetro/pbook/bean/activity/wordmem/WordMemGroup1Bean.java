/*
 * Serializable group data: an image url, caption text, a random marker image, a list of pictures
 * and a list of layout positions.
 */
package com.lanmetro.pbook.bean.activity.wordmem;

import java.io.Serializable;
import java.util.List;

public class WordMemGroup1Bean implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 图片地址 */
	public String url;

	/** 标注文字 */
	public String txt;

	/** 随机标志图 */
	public String randomimg;
	

	public List<String> piclist;

	/** 布局组件的位置 */
	public List<Integer> radomPosList ;

}
