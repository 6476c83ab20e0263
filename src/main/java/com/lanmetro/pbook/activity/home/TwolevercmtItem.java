/*
 * Shows one reply comment as a row: the author label plus either the text or a voice play button,
 * with TwolevercmtRadioBtn handling playback.
 */
package com.lanmetro.pbook.activity.home;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanmetro.pbook.R;

import app.radio.RadioService;

import app.util2.StringUtil;

/**
 * 评论条目
 */
public class TwolevercmtItem extends RelativeLayout {

	public TextView authorView;
	public TextView infoView;
	public TwolevercmtRadioBtn radioBtn;
	
	/**
	 * Both constructors inflate the same layout into this view and look up the three children, so
	 * the fields are set before bind is called.
	 */
	public TwolevercmtItem(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.twoleveritem_layout, this);
		this.authorView = findViewById(R.id.author);
		this.infoView = findViewById(R.id.info);
		this.radioBtn = findViewById(R.id.radiobtn);
	}

	/**
	 * Text comments hide the play button and show the info text. Voice comments show the button
	 * and pass it the URL, handler and player; the button then loads the clip's duration itself.
	 * In the voice branch, infoView is not set here.
	 */
	public void bind(String author, String info, String voiceUrl,
			Handler handler, RadioService player) {
		if (StringUtil.isStringEmpty(voiceUrl)) {
			this.radioBtn.setVisibility(View.GONE);
			this.authorView.setText(author + ": ");
			this.infoView.setText(info);
		} else {
			this.radioBtn.setVisibility(View.VISIBLE);
			this.authorView.setText(author + ": ");
			this.radioBtn.bind(voiceUrl, handler, player);

		}
	}

	public TwolevercmtItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.twoleveritem_layout, this);
		this.authorView = findViewById(R.id.author);
		this.infoView = findViewById(R.id.info);
		this.radioBtn = findViewById(R.id.radiobtn);
	}
}
