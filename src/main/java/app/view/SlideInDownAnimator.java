/*
 * Slide-in animation that moves a view down from above its parent's top to its laid-out place.
 */
package app.view;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

//从上向下滑入动画效果
public class SlideInDownAnimator extends BaseViewAnimator {

    @Override
    public void prepare(View target) {
        // Top plus height puts the bottom edge at the parent's top; for example, top 100 and
        // height 50 start the view 150 px higher.
        int distance = target.getTop() + target.getHeight();

        getAnimatorAgent().playTogether(
                ObjectAnimator.ofFloat(target, "translationY", -distance, 0)
        );
    }
}
