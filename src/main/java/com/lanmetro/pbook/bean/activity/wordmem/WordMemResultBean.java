/*
 * Serializable result tally holding the count of correct answers, the total count and the related
 * Stepinfo.
 */
package com.lanmetro.pbook.bean.activity.wordmem;

import com.lanmetro.pbook.bean.course.Stepinfo;

import java.io.Serializable;

public class WordMemResultBean  implements Serializable{
	private static final long serialVersionUID = 1L;
	public int yesNum, allNum;
	public Stepinfo m_stepinfo;
}
