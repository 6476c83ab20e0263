/*
 * SeekBar whose thumb cycles through drawables named "cstmm1" to "cstmm10", looked up by name at
 * run time, switching every 100 ms while running; reset returns the thumb to "cstmm0". The Handler
 * belongs to the thread that created the view and posts message 100 to itself to schedule each
 * next frame.
 */
package com.lanmetro.pbook.activity.home;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**** gif动画播放SeekBar */
public class GifSeekBar extends SeekBar {

    public boolean running = false;
    public int frameIndex;
    public boolean started = false;
    public Context context;
    private Handler frameHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                nextFrame();
            }
        }
    };

    public GifSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    public GifSeekBar(Context context) {
        super(context);
        this.context = context;
    }

    private void nextFrame() {
        // After the first frame, started stops start from restarting the cycle. frameIndex wraps
        // from 11 back to 1, so after start sets 1 the frames shown are 2, 3 … 10, 1, 2.
        if (this.running) {
            this.started = true;
            frameIndex = frameIndex + 1;
            if (frameIndex >= 11) {
                frameIndex = 1;
            }
            setThumb(context.getResources().getDrawable(getDrawableId("cstmm" + frameIndex)));
            frameHandler.sendEmptyMessageDelayed(100, 100);
        }
    }

    public int getDrawableId(String drawableName) {
        return getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
    }

    public void reset() {
        this.running = false;
        this.started = false;
        setThumb(context.getResources().getDrawable(getDrawableId("cstmm" + 0)));
        // Removing the pending message 100 ends the loop, and clearing started lets start begin a
        // new cycle.
        frameHandler.removeMessages(100);
    }

    public void start() {
        // A call made before the first frame has run is not blocked. It resets frameIndex and
        // replaces the pending message instead of queuing a second loop.
        if (!this.started) {
            this.running = true;
            this.frameIndex = 1;
            frameHandler.removeMessages(100);
            frameHandler.sendEmptyMessageDelayed(100, 100);
        }
    }
}
