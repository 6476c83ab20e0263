package com.lanmetro.pbook.bean.activity.telralio;

import android.content.Context;
import android.graphics.RectF;
import android.text.StaticLayout;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Geometry of a story page: the screen, the text size and the box at the bottom that holds the
 * text, a twentieth of the width from the edges.
 */
public class PagerDataBean {

	public int padding;
	public float scaledSizeInPixels;
	public int screenLength;
	public int screenWidth;
	public int textHeight;
	public int textRowWidth;
	public int txt_canvas_left;
	public int txt_canvas_top;

	public PagerDataBean(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenWidth = dm.widthPixels;
		screenLength = dm.heightPixels;
		scaledSizeInPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, dm);
		padding = screenWidth / 20;
		textRowWidth = screenWidth - 4 * padding;
	}

	public void initTextRect(StaticLayout layout) {
		textHeight = layout.getHeight();
		txt_canvas_left = 2 * padding;
		txt_canvas_top = screenLength - 2 * padding - textHeight;
	}

	public RectF genTextRect() {
		return new RectF(padding, txt_canvas_top - padding, screenWidth - padding, txt_canvas_top + textHeight + padding);
	}
}
