/*
 * Quintic ease-in curve: the value grows with the fifth power of the elapsed fraction, so it
 * starts very slowly.
 */
package app.easing;

import com.daimajia.easing.BaseEasingMethod;

public class EaseInQuint extends BaseEasingMethod {

	public EaseInQuint(float prop) {
		super(prop);
	}

	@Override
	public Float calculate(float time, float begin, float change, float duration) {
		// At halfway, time is 0.5 and the result is begin plus change/32.
		time /= duration;
		return change * time * time * time * time * time + begin;
	}

}
