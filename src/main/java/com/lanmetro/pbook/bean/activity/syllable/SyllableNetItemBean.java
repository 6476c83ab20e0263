/*
 * Plain string holder for one syllable record with key, id, validity, name, audio and type fields.
 * Each field has a getter and a setter, with no validation or conversion.
 */
package com.lanmetro.pbook.bean.activity.syllable;

public class SyllableNetItemBean
{
	/**
	 * syllable_id and syllable_validity share names with SyllableItemBean fields, but nothing here
	 * links the two classes; copying between them must be done field by field.
	 */
	private String syllable_key, syllable_id, syllable_validity, syllable_name, syllable_audio, syllable_type;

	public String getSyllable_audio()
	{
		return syllable_audio;
	}

	public String getSyllable_id()
	{
		return syllable_id;
	}

	public String getSyllable_key()
	{
		return syllable_key;
	}

	public String getSyllable_name()
	{
		return syllable_name;
	}

	public String getSyllable_type()
	{
		return syllable_type;
	}

	public String getSyllable_validity()
	{
		return syllable_validity;
	}

	public void setSyllable_audio(String syllable_audio)
	{
		this.syllable_audio = syllable_audio;
	}

	public void setSyllable_id(String syllable_id)
	{
		this.syllable_id = syllable_id;
	}

	public void setSyllable_key(String syllable_key)
	{
		this.syllable_key = syllable_key;
	}

	public void setSyllable_name(String syllable_name)
	{
		this.syllable_name = syllable_name;
	}

	public void setSyllable_type(String syllable_type)
	{
		this.syllable_type = syllable_type;
	}

	public void setSyllable_validity(String syllable_validity)
	{
		this.syllable_validity = syllable_validity;
	}
}
