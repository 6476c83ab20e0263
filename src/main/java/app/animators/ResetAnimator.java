package app.animators;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/**
 * Draws the pieces of a word together: the view shrinks a little and swells back. reset(view),
 * inherited, puts its alpha, scale, rotation and translation back.
 */
public class ResetAnimator extends BaseViewAnimator {

    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 1, 0.8f, 1.1f, 1),
                ObjectAnimator.ofFloat(target, "scaleY", 1, 0.8f, 1.1f, 1));
    }
}
