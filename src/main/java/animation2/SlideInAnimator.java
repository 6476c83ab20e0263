/*
 * Slides a view in from the left toward its laid-out position while fading it from transparent to
 * 0.7 alpha.
 */
package animation2;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class SlideInAnimator extends BaseViewAnimator {

    public boolean useParentWidth = true;
    public int offsetX = 0;

	@Override
	public void prepare(View target) {
        // The start offset is the parent's width minus the view's left edge, so a 1080-wide parent
        // and a left of 40 give a start translation of -1040; this needs a laid-out view whose
        // parent is a ViewGroup.
        if(useParentWidth){
            int dis = ((ViewGroup)target.getParent()).getWidth() - target.getLeft();
            getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(target, "alpha", 0f, 0.7f), ObjectAnimator
                    .ofFloat(target, "translationX", -dis, 0));
        }else {
            // The start is offsetX pixels to the left, so with the default 0 only the fade shows.
            getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(target, "alpha", 0f, 0.7f), ObjectAnimator
                    .ofFloat(target, "translationX", -offsetX, 0));
        }

	}
}
