/*
 * Shrinks a view to 0.445 of its size and moves it from its laid-out position to the offsets held
 * in the public fields, with all four property animations in one set.
 */
package animation2;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class ShrinkTranslateAnimator extends BaseViewAnimator {

    /**
     * Target translation in pixels on each axis, read when prepare runs, so set both first.
     */
    public int translateXTo;
    public int translateYTo;

    @Override
    public void prepare(View target) {
        ViewGroup vg = (ViewGroup) target.getParent();
        // shrink the view while moving it to the given offset
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 1.0f, 0.445f),
                ObjectAnimator.ofFloat(target, "scaleY", 1.0f, 0.445f),
                ObjectAnimator.ofFloat(target, "translationX", 0, translateXTo),
                ObjectAnimator.ofFloat(target, "translationY", 0, translateYTo));
    }
}
