/*
 * Animates a SeekBar thumb by swapping in drawables named lmseek0 to lmseek10 on a 100 ms Handler
 * loop. startAnimation schedules the first tick, each tick schedules the next while animating is
 * true, and stopAnimation cancels pending ticks and puts back the drag thumb.
 */
package com.lanmetro.pbook.activity.home;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.SeekBar;

import app.logging.Logger;

public class BralabexGifSeekBar extends SeekBar {


	/**
	 * Bound to the Looper of the thread that builds the view; message 100 is the only one acted
	 * on.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 100) {
				// next frame
				tick(BralabexGifSeekBar.this);
			}
		};

	};
	public boolean animating = false;
	public boolean tickActive = false;
	public int frameIndex;
	public Context context;

	public static void tick(BralabexGifSeekBar seek) {
		seek.advanceFrame();
	}

	private void advanceFrame() {
		try {

		if (animating) {
			tickActive = true;
			frameIndex++;

			// Starting from 0, the first tick shows lmseek1, and the tick after lmseek10 wraps to
			// lmseek0.
			if (frameIndex >= 11) {
				frameIndex = 0;
			}

			setThumb(context.getResources().getDrawable(getDrawableId("lmseek" + (frameIndex))));
			setThumbOffset(0);

			// continue until stopAnimation()
			handler.sendEmptyMessageDelayed(100, 100);
		}
		} catch (Exception ex) {
			Logger.e(ex);
		}
	}

	public int getDrawableId(String name) {
		return this.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	public void stopAnimation() {
		// deactivate
		handler.removeMessages(100);
		animating = false;
		tickActive = false;
		setThumb(context.getResources().getDrawable(getDrawableId("drag")));
		setThumbOffset(0);
	}

	public void startAnimation() {
		// Once a tick has run, further calls are ignored until stopAnimation clears tickActive;
		// before the first tick, a repeat call only restarts the delay.
		if (!tickActive) {
			animating = true;
			frameIndex = 0;

			// start animation
			handler.removeMessages(100);
			handler.sendEmptyMessageDelayed(100, 100);
		}
	}

	public BralabexGifSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public BralabexGifSeekBar(Context context) {
		super(context);
		this.context = context;
	}

}
