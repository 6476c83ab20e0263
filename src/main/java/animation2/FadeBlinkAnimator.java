/*
 * Dims a view's alpha from fully opaque to 0.3 and back to opaque in one run.
 */
package animation2;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class FadeBlinkAnimator extends BaseViewAnimator {


	@Override
	public void prepare(View target) {
		getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(target, "alpha", 1f, 0.3f, 1f));
	}
}
