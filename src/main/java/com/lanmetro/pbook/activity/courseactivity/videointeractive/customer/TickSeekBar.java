/*
 * Draws a dot for each interactive state over a standard SeekBar. Each dot sits at the state's
 * index scaled into the padded track width, and its color shows whether the state is finished.
 */
package com.lanmetro.pbook.activity.courseactivity.videointeractive.customer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

import app.model.VideoInteractiveState;

/**
 * A SeekBar that marks the interactive points of a video: a tick at each state's index (in the
 * bar's units), green once the state is finished, orange before.
 */
public class TickSeekBar extends SeekBar {

    /**
     * Holds its own copy of the states, so the caller's list can change without affecting the dots
     * until setTicks is called again.
     */
    private final List<VideoInteractiveState> ticks = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TickSeekBar(Context context) {
        super(context);
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTicks(List<VideoInteractiveState> states) {
        ticks.clear();
        if (states != null) {
            ticks.addAll(states);
        }
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A max of 0 or less would mean dividing by zero, so only the plain bar is drawn.
        if (getMax() <= 0) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float cy = getHeight() / 2f;
        for (VideoInteractiveState state : ticks) {
            paint.setColor(state.isFinished() ? Color.rgb(0x2e, 0x9e, 0x44) : Color.rgb(0xf0, 0x8c, 0x00));
            // With width 400, left padding 20 and max 100, index 25 draws at 20 + 400 × 25 / 100 =
            // 120. An index above max is drawn at the track's end.
            float x = getPaddingLeft() + width * Math.min(state.getIndex(), getMax()) / getMax();
            // The radius is 6 pixels, not dp.
            canvas.drawCircle(x, cy, 6, paint);
        }
    }
}
