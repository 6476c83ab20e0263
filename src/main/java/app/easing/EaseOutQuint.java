/*
 * Quintic ease-out curve: it moves fast at first and slows to rest at begin plus change.
 */
package app.easing;

import com.daimajia.easing.BaseEasingMethod;

public class EaseOutQuint extends BaseEasingMethod {

	public EaseOutQuint(float prop) {
		super(prop);
	}

	@Override
	public Float calculate(float time, float begin, float change, float duration) {
		// Shifting time into the range -1..0 mirrors the ease-in curve. At halfway, -0.5 gives
		// change * 31/32.
		time = (time / duration) - 1;
		return change * (time * time * time * time * time + 1) + begin;
	}

}
