/*
 * ImageView whose background blinks between two alpha levels of one colour while its audio plays.
 * startPulse sets running and posts message 100. Each tick runs pulseAlpha, which flips the alpha
 * and reposts after frameDelay ms while running. stopPulse clears both flags, sets the background
 * alpha to 0 and removes pending ticks.
 */
package com.lanmetro.pbook.activity.courseactivity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lanmetro.pbook.R;

import app.logging.Logger;

public class Radiobgview extends ImageView {

	public boolean running = false;
	/**
	 * Set by the first tick; startPulse ignores calls while it is true, so only stopPulse allows a
	 * restart.
	 */
	public boolean wasRunning = false;
	public int frameDelay = 250;// 闪烁速度
	public int alpha;
	public Context context;
	private Handler animHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 100) {
				Radiobgview.onAnimationTick(Radiobgview.this);
			}
		}
	};

	public static void onAnimationTick(Radiobgview radiobgview) {
		  radiobgview.pulseAlpha();

	}

	public  Radiobgview(Context context) {
		super(context);
		this.context = context;
	}

	public Radiobgview(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	private  void pulseAlpha() {
		if (running) {
			wasRunning = true;
			
			/* 在两档透明度之间交替闪动 */
			alpha =alpha == 50? 25 : 50;
			
			// Alpha goes 50, 25, 50 and on, changing every 250 ms by default.
			setBackgroundColor(context.getResources().getColor(R.color.step_model_deepblue));
			getBackground().setAlpha(alpha);
			animHandler.sendEmptyMessageDelayed(100, frameDelay);
		}
	}

	public void startPulse() {
		if (!wasRunning) {
			running = true;
			alpha = 50;
			// The first visible change comes only after one frameDelay, when the first tick runs.
			animHandler.sendEmptyMessageDelayed(100, frameDelay);
		}
	}

	public void stopPulse() {
		// getBackground can be null before any tick has set a colour; the exception is caught and
		// logged.
		try {
			running = false;
			wasRunning = false;
			getBackground().setAlpha(0);
			animHandler.removeMessages(100);
		} catch (Exception e) {
			Logger.e(e);
		}
	}
}
