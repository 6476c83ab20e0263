/*
 * Serializable wrapper around a list of WordMemGroup1Bean items; PadViewer reads an itemList size
 * to choose its grid.
 */
package com.lanmetro.pbook.bean.activity.wordmem;

import java.io.Serializable;
import java.util.List;

public class WordMemGroup2Bean  implements Serializable{
	private static final long serialVersionUID = 1L;
	public List<WordMemGroup1Bean> itemList;
}
