/*
 * Flips a view in around its vertical axis, turning rotationY from -90 degrees, edge-on, to facing
 * forward.
 */
package animation2;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class FlipInAnimator extends BaseViewAnimator {


	@Override
	public void prepare(View target) {
		getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(target, "rotationY", -90, 0));
	}
}
