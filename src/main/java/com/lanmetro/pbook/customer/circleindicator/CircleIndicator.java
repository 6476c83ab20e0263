package com.lanmetro.pbook.customer.circleindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A row of page dots under a pager; the screens lay it out empty. */
public class CircleIndicator extends LinearLayout {

    public CircleIndicator(Context context) {
        super(context);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
