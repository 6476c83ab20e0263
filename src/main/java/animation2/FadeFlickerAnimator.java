/*
 * Flickers a view by stepping alpha between 0.3 and full three times, so it ends fully opaque.
 */
package animation2;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class FadeFlickerAnimator extends BaseViewAnimator {


	@Override
	public void prepare(View target) {
		getAnimatorAgent().playTogether(ObjectAnimator.ofFloat(target, "alpha", 0.3f, 1f, 0.3f,1f, 0.3f, 1f));
	}
}
