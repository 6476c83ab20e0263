package app.drag;

import android.widget.ImageView;

import com.facebook.rebound.BaseSpringSystem;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

public class SpringAnimator {
    /**
     * Springs the view from (left, top) to (right, bottom). spring1 drives x and spring2 drives y,
     * so right and bottom are target left and top.
     */
    public static void springToPosition(final ImageView imageView, int left, int top, int right, int bottom) {
        BaseSpringSystem springSystem = SpringSystem.create();
        final Spring spring1 = springSystem.createSpring();
        final Spring spring2 = springSystem.createSpring();
        final SpringConfig config = SpringConfig.fromOrigamiTensionAndFriction(140, 7);
        spring1.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                int value = (int) spring.getCurrentValue();
                // Offsets by the difference so the left edge lands on the spring value, truncated
                // to whole pixels.
                imageView.offsetLeftAndRight(value - imageView.getLeft());
            }
        });
        spring2.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                int value = (int) spring.getCurrentValue();
                imageView.offsetTopAndBottom(value - imageView.getTop());
            }
        });

        spring1.setOvershootClampingEnabled(false);
        spring2.setOvershootClampingEnabled(false);
        spring1.setSpringConfig(config);
        spring2.setSpringConfig(config);
        // Start values are set before end values so the motion begins at the given origin.
        spring1.setCurrentValue(left);
        spring2.setCurrentValue(top);
        spring1.setEndValue(right);
        spring2.setEndValue(bottom);
    }
}
