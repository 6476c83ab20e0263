package com.lanmetro.pbook.activity.courseactivity.dragpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be turned off (setNoScroll), so pages change only through
 * setCurrentItem, and whose page change can be made without the slide animation (setNoScrollAni).
 */
public class NoScrollViewPager extends ViewPager {

    private boolean noScroll;
    private boolean noScrollAni;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    public void setNoScrollAni(boolean noScrollAni) {
        this.noScrollAni = noScrollAni;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, !noScrollAni);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !noScroll && super.onTouchEvent(ev);
    }
}
