package app.animators;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/**
 * Flies a view into its place from offsetX/offsetY pixels before it: the view is drawn where the
 * flight ends and the offset is that place less the place it starts from.
 */
public class FlyAnimator extends BaseViewAnimator {

    public float offsetX;
    public float offsetY;

    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "translationX", -offsetX, 0),
                ObjectAnimator.ofFloat(target, "translationY", -offsetY, 0));
    }
}
