// Stands in for EasyFlipView (not served by any registry): a FrameLayout whose first child is the
// back side and second child the front side; flipTheView turns the card over with a rotation.
package com.wajahatkarim3.easyflipview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class EasyFlipView extends FrameLayout {
    private static final int FLIP_DURATION = 400;

    private boolean frontSide = true;

    public EasyFlipView(Context context) {
        super(context);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        showSide();
    }

    public void flipTheView() {
        if (getChildCount() < 2) {
            return;
        }
        frontSide = !frontSide;
        animate().rotationY(90).setDuration(FLIP_DURATION / 2).withEndAction(new Runnable() {
            @Override
            public void run() {
                showSide();
                setRotationY(-90);
                animate().rotationY(0).setDuration(FLIP_DURATION / 2).start();
            }
        }).start();
    }

    private void showSide() {
        if (getChildCount() < 2) {
            return;
        }
        getChildAt(0).setVisibility(frontSide ? INVISIBLE : VISIBLE);
        getChildAt(1).setVisibility(frontSide ? VISIBLE : INVISIBLE);
    }
}
