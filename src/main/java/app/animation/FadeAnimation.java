/*
 * Supplies one animator that fades a view's alpha from a start value up to fully opaque (1); the
 * start is 0 by default, or the value given to the constructor.
 */
package app.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class FadeAnimation implements AnimatorsProvider {
	private static final float DEFAULT_START_ALPHA = 0f;
	private final float startAlpha;

	public FadeAnimation() {
		this(DEFAULT_START_ALPHA);
	}

	@Override
	public Animator[] createAnimators(View view) {
		return new Animator[] {
				ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1)
		};
	}

	public FadeAnimation(float startAlpha) {
		this.startAlpha = startAlpha;
	}
}
