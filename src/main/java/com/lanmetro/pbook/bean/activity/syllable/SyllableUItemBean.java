/*
 * Ties a SyllableItemBean to an integer position, a paired flag and three views (layout, image,
 * text). setUI replaces all three views in one call, while the separate setters replace them one
 * at a time.
 */
package com.lanmetro.pbook.bean.activity.syllable;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SyllableUItemBean
{
	private int pos;

	private RelativeLayout lay;
	private ImageView img;
	private TextView txt;

	/**
	 * False by default, and only setPaired changes it.
	 */
	private boolean isPaired;

	public SyllableItemBean getData()
	{
		return data;
	}

	public ImageView getImg()
	{
		return img;
	}

	public RelativeLayout getLay()
	{
		return lay;
	}

	public int getPos()
	{
		return pos;
	}

	public TextView getTxt()
	{
		return txt;
	}

	public boolean isPaired()
	{
		return isPaired;
	}

	public void setData(SyllableItemBean data)
	{
		this.data = data;
	}

	public void setImg(ImageView img)
	{
		this.img = img;
	}

	public void setLay(RelativeLayout lay)
	{
		this.lay = lay;
	}

	public void setPaired(boolean isPaired)
	{
		this.isPaired = isPaired;
	}

	public void setPos(int pos)
	{
		this.pos = pos;
	}

	public void setTxt(TextView txt)
	{
		this.txt = txt;
	}

	/**
	 * Overwrites lay, img and txt together; passing null for any argument clears that reference.
	 */
	public void setUI(RelativeLayout lay, ImageView song_img, TextView txt)
	{
		this.lay = lay;
		this.img = song_img;
		this.txt = txt;
	}

	private SyllableItemBean data;
}
