package app.animators;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

/**
 * Flies a view back to where it is drawn from offsetX/offsetY pixels away, the place it had left
 * for.
 */
public class FlyInAnimator extends BaseViewAnimator {

    public float offsetX;
    public float offsetY;

    @Override
    protected void prepare(View target) {
        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "translationX", offsetX, 0),
                ObjectAnimator.ofFloat(target, "translationY", offsetY, 0));
    }
}
