/*
 * Shows an image-based audio button on top of BaseAudioBtn. initLayout inflates the layout and
 * makes a click on the image call playProgram or playCurrent, depending on playType. The show
 * hooks and the delay are forwarded to onShowListener when one is set, and defaultDelay is used
 * when it is not.
 */
package com.lanmetro.pbook.widget.audiorecord.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.util.IGxtConstants;
import com.lanmetro.pbook.widget.audiov2.BaseAudioBtn;

public class AudioImageView extends BaseAudioBtn implements IGxtConstants{
	
	public ImageView imageView;
	/** 1：表示播放整个节目    2：播放当前句 */
	private int playType = 1; 
	public AudioImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
	}
	public AudioImageView(Context context) {
		super(context);
	}
	/**
	 * 显示前
	 */
	@Override
	public void onBeforeShow(){
		if(null!=onShowListener){
			onShowListener.onBeforeShow();
		}
	}
	
	/**
	 * 获取延迟时间
	 */
	@Override
	public long getDelayTime(){
		if(null!=onShowListener){
			return onShowListener.getDelayTime();
		}
		// Used when no listener has been set.
		return defaultDelay;
	}

	/**
	 * 显示后
	 */
	@Override
	public void onAfterShow(){
		if(null!=onShowListener){
			onShowListener.onAfterShow();
		}
	}
	@Override
	public void initLayout(){
		// Any exception thrown while inflating or wiring the image is logged and not rethrown.
		try {
		setContentView(R.layout.audioimageview_layout);

		//播放音频按钮
		imageView = findViewById(R.id.img);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Any value other than 1 or 2 falls back to playing the whole program.
				switch (playType) {
				case 1:
				    playProgram();	
					break;
				case 2:
					playCurrent();
					break;
				default:
					playProgram();	
					break;
				}
				
			}
		});
		}catch(Exception e){
			Log.e("GXT","" + e.getMessage());
		}
		
	}

	public void setPlayType(int type){
	    // Values other than 1 and 2 are ignored, and the previous play type stays in place.
	    if(type ==1){
	    	this.playType = 1;
	    }
	    if(type ==2){
	    	this.playType = 2;
	    }
	}
	
	
}
