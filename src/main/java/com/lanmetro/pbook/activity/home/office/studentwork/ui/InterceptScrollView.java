/*
 * A ScrollView that tells its parent to stop intercepting touches whenever a move since the
 * previous event is more vertical than horizontal. The vertical drag then stays with this view
 * while its parent still scrolls. It records each event's coordinates and then dispatches the
 * event normally.
 */
package com.lanmetro.pbook.activity.home.office.studentwork.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class InterceptScrollView extends ScrollView {
    private int lastX;
    private int lastY;

    public InterceptScrollView(Context context) {
        super(context);
    }

    public InterceptScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int x = (int) ev.getX();
        int y = (int) ev.getY();

        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            int xMove = x - lastX;
            int yMove = y - lastY;
            if (Math.abs(xMove) < Math.abs(yMove)) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        // These are updated on every action, ACTION_DOWN included, so the first move is measured
        // from the press point.
        lastX = x;
        lastY = y;

        return super.dispatchTouchEvent(ev);
    }
}
