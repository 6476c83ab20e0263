/*
 * Data for one syllable item: id, validity, word, song and line position as strings, plus a
 * filtered flag that stays false until setFiltered is called.
 */
package com.lanmetro.pbook.bean.activity.syllable;

public class SyllableItemBean
{
	/**
	 * Every value here is a String, linepos included, so any numeric use needs parsing by the
	 * caller.
	 */
	private String syllable_id, syllable_validity, word, song, linepos;

	public String getLinepos()
	{
		return linepos;
	}

	public String getSong()
	{
		return song;
	}

	public String getSyllable_id()
	{
		return syllable_id;
	}

	public String getSyllable_validity()
	{
		return syllable_validity;
	}

	public String getWord()
	{
		return word;
	}

	public boolean isFiltered()
	{
		return isFiltered;
	}

	/**
	 * This setter is the only place in the class that changes the filtered flag.
	 */
	public void setFiltered(boolean isFiltered)
	{
		this.isFiltered = isFiltered;
	}

	public void setLinepos(String linepos)
	{
		this.linepos = linepos;
	}

	public void setSong(String song)
	{
		this.song = song;
	}

	public void setSyllable_id(String syllable_id)
	{
		this.syllable_id = syllable_id;
	}

	public void setSyllable_validity(String syllable_validity)
	{
		this.syllable_validity = syllable_validity;
	}

	public void setWord(String word)
	{
		this.word = word;
	}

	/**
	 * 是否已被筛选
	 */
	private boolean isFiltered;

}
