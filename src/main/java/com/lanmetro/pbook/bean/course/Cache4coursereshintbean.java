/*
 * Serializable holder for a single public String-to-Boolean map.
 */
package com.lanmetro.pbook.bean.course;

import java.io.Serializable;
import java.util.Map;

//用来记录新课提醒的课程id

public class Cache4coursereshintbean  implements Serializable {
	
	private static final long serialVersionUID = 1L;

	/**
	 * The map is null until assigned, and serializing the bean needs a serializable Map
	 * implementation.
	 */
	public Map<String, Boolean> maps;

	

}
