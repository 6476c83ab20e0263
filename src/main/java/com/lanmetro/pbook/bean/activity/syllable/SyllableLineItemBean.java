/*
 * Pairs one SyllableItemBean with the Android views that show it, a TextView and a RelativeLayout
 * line. It also keeps a line width and a draw-word flag, and it only holds references without
 * doing any layout itself.
 */
package com.lanmetro.pbook.bean.activity.syllable;

import android.widget.RelativeLayout;
import android.widget.TextView;

public class SyllableLineItemBean
{
	private TextView txt;

	private RelativeLayout line;

	private SyllableItemBean data;

	/**
	 * No unit conversion happens here; the value stays 0 until setLineWidth is called.
	 */
	private int lineWidth;

	public SyllableItemBean getData()
	{
		return data;
	}

	public RelativeLayout getLine()
	{
		return line;
	}

	public int getLineWidth()
	{
		return lineWidth;
	}

	public TextView getTxt()
	{
		return txt;
	}

	public boolean isDrawWord()
	{
		return isDrawWord;
	}

	public void setData(SyllableItemBean data)
	{
		this.data = data;
	}

	public void setDrawWord(boolean isDrawWord)
	{
		this.isDrawWord = isDrawWord;
	}

	public void setLine(RelativeLayout line)
	{
		this.line = line;
	}

	public void setLineWidth(int lineWidth)
	{
		this.lineWidth = lineWidth;
	}

	public void setTxt(TextView txt)
	{
		this.txt = txt;
	}

	private boolean isDrawWord;
}
