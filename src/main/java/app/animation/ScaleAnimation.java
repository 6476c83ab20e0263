/*
 * Supplies two animators that grow a view's scaleX and scaleY together from a start scale up to 1.
 * The default start is 0.5, so the view begins at half size. Each call makes new animators for the
 * given view.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class ScaleAnimation implements AnimatorsProvider {
	private static final float DEFAULT_SCALE = 0.5f;

	private final float startScale;

	public ScaleAnimation() {
		this(DEFAULT_SCALE);
	}

	@Override
	public Animator[] createAnimators(View view) {
		ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", startScale, 1);
		ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", startScale, 1);
		return new ObjectAnimator[] { scaleX, scaleY };
	}

	public ScaleAnimation(float startScale) {
		this.startScale = startScale;
	}
}
