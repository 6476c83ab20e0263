/*
 * Pulses a view evenly: scaleX and scaleY run together through 0.8, 1.0 and 0.8, then stop at 0.9,
 * so the view ends slightly shrunk.
 */
package animation2;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class PulseAnimator2 extends BaseViewAnimator {
	@Override
	public void prepare(View target) {
		getAnimatorAgent().playTogether(
				ObjectAnimator.ofFloat(target, "scaleX", 0.8f, 1.0f, 0.8f, 0.9f),
				ObjectAnimator.ofFloat(target, "scaleY", 0.8f, 1.0f, 0.8f, 0.9f));
	}
}
