/*
 * Animates an ImageView to a new position with two Rebound springs that share one tension and
 * friction config, one for x and one for y.
 */
package app.drag;

import android.widget.ImageView;

import com.facebook.rebound.BaseSpringSystem;
import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

public class SpringAnimator {
    /**
     * Springs the view from (left, top) to (right, bottom). leftSpring drives x, topSpring y,
     * so right and bottom are target left and top.
     */
    public static void springToPosition(final ImageView imageView, int left, int top, int right, int bottom) {
        // A new spring system is created per call, so separate calls run independently and keep no
        // state between them.
        BaseSpringSystem springSystem = SpringSystem.create();
        final Spring leftSpring = springSystem.createSpring();
        final Spring topSpring = springSystem.createSpring();
        final SpringConfig config = SpringConfig.fromOrigamiTensionAndFriction(140, 7);
        leftSpring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                int value = (int) spring.getCurrentValue();
                // Offsetting by the gap between the spring value and the current left moves the
                // view to that value; for example, value 120 with left 100 shifts it by 20.
                imageView.offsetLeftAndRight(value - imageView.getLeft());
            }
        });
        topSpring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                int value = (int) spring.getCurrentValue();
                imageView.offsetTopAndBottom(value - imageView.getTop());
            }
        });

        // With clamping off, the view can pass the target and bounce back.
        leftSpring.setOvershootClampingEnabled(false);
        topSpring.setOvershootClampingEnabled(false);
        leftSpring.setSpringConfig(config);
        topSpring.setSpringConfig(config);
        // Start values are set before end values so the springs begin at left and top; setting the
        // end values starts the motion.
        leftSpring.setCurrentValue(left);
        topSpring.setCurrentValue(top);
        leftSpring.setEndValue(right);
        topSpring.setEndValue(bottom);
    }
}
