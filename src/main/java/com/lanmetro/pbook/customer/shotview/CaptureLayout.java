package com.lanmetro.pbook.customer.shotview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The camera screen's area for the capture buttons. */
public class CaptureLayout extends FrameLayout {

    public CaptureLayout(Context context) {
        super(context);
    }

    public CaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
