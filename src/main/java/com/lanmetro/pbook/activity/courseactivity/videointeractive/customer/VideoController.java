package com.lanmetro.pbook.activity.courseactivity.videointeractive.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The interactive video screen's control bar, a container for its controls. */
public class VideoController extends RelativeLayout {

    public VideoController(Context context) {
        super(context);
    }

    public VideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
