package com.lanmetro.pbook.widget.pageview.multipageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that shows the neighbouring pages beside the current one: it does not clip its
 * children and keeps the pages on both sides alive.
 */
public class MultiViewPager extends ViewPager {

    public MultiViewPager(Context context) {
        super(context);
        init();
    }

    public MultiViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setClipChildren(false);
        setOffscreenPageLimit(2);
    }
}
