package com.lanmetro.pbook.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A one-line TextView whose text scrolls sideways (marquee) once started, for titles longer than
 * the screen.
 */
public class AutoScrollTextView extends TextView {

    public AutoScrollTextView(Context context) {
        super(context);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Prepares the view for scrolling across the width of the window. */
    public void init(WindowManager windowManager) {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setMaxWidth(windowManager.getDefaultDisplay().getWidth());
    }

    public void a(WindowManager windowManager) {
        init(windowManager);
    }

    /** Starts scrolling the text. */
    public void startScroll() {
        setSelected(true);
    }

    public void c() {
        startScroll();
    }

    /** Stops scrolling the text. */
    public void stopScroll() {
        setSelected(false);
    }
}
