/*
 * Quintic ease-in-out curve. It speeds up over the first half of the duration and slows down over
 * the second half in mirror image.
 */
package app.easing;

import com.daimajia.easing.BaseEasingMethod;

public class EaseInOutQuint extends BaseEasingMethod {

	public EaseInOutQuint(float prop) {
		super(prop);
	}

	@Override
	public Float calculate(float time, float begin, float change, float duration) {
		// Time is scaled so that the midpoint is 1. For example, time 0.25 with duration 1 becomes
		// 0.5, which gives change/2 * 0.03125 + begin.
		time /= (duration / 2);
		if (time < 1) return change / 2 * time * time * time * time * time + begin;
		time -= 2;
		return change / 2 * (time * time * time * time * time + 2) + begin;
	}

}
