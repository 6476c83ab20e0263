package com.lanmetro.pbook.customer.videocrop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The video trimming screen's container for the frames and the trim handles. */
public class VideoTrimmerView extends FrameLayout {

    public VideoTrimmerView(Context context) {
        super(context);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
