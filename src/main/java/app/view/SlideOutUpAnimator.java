/*
 * Slide-out animation that moves a view up until its bottom edge reaches its parent's top.
 */
package app.view;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

//向上滑出动画效果
public class SlideOutUpAnimator extends BaseViewAnimator {

    @Override
    public void prepare(View target) {
        // The distance is read from getBottom when prepare runs.
        getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(target, "translationY", 0, -target.getBottom()));
    }
}
