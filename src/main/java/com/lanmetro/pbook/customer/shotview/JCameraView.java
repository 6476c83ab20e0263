package com.lanmetro.pbook.customer.shotview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The camera screen's container. The camera is a device, which has no stand-in here: the preview stays empty. */
public class JCameraView extends FrameLayout {

    public JCameraView(Context context) {
        super(context);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
