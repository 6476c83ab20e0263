package com.lanmetro.pbook.widget;

import android.content.Context;
import android.util.AttributeSet;

/** The same view as the drag pages' NoScrollViewPager, under the name that other screens use. */
public class NoScrollViewPager extends com.lanmetro.pbook.activity.courseactivity.dragpage.NoScrollViewPager {

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
