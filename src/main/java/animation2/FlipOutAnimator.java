/*
 * Flips a view out around its vertical axis, turning rotationY from facing forward to 90 degrees,
 * edge-on.
 */
package animation2;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class FlipOutAnimator extends BaseViewAnimator {


	@Override
	public void prepare(View target) {
		getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(target, "rotationY", 0 , 90));
	}
}
