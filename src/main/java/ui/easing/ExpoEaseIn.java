/*
 * Exponential ease-in: the value grows as change times 2 raised to 10·(t/d − 1). At the midpoint
 * it has covered 2^−5, about 3.1% of the change, and at t equal to d it has covered all of it.
 */
package ui.easing;

import com.daimajia.easing.BaseEasingMethod;

public class ExpoEaseIn extends BaseEasingMethod {
    public ExpoEaseIn(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float currentTime, float startValue, float changeValue, float durationA) {
        float v;
        // Without this case, t of 0 would give 2^−10, about 0.1% of the change, instead of exactly
        // the start value.
        if (currentTime == 0) {
            v = startValue;
        } else {
            v = changeValue * (float) Math.pow(2, 10 * (currentTime / durationA - 1)) + startValue;
        }
        return v;
    }
}
