package com.lanmetro.pbook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** The app's ScrollView, used as a plain ScrollView by its layouts. */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
