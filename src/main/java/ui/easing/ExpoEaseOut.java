/*
 * Exponential ease-out: covers 1 − 2^(−10·t/d) of the change, fast at first and flattening near
 * the end; t of 0 already gives exactly the start value.
 */
package ui.easing;

import com.daimajia.easing.BaseEasingMethod;

public class ExpoEaseOut extends BaseEasingMethod {
    public ExpoEaseOut(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float currentTime, float startValue, float changeValue, float durationA) {
        float v;
        // Forces the exact end value, since the formula alone reaches only 1 − 2^−10 of the
        // change. For comparison, half the duration gives 1 − 2^−5, about 96.9%.
        if (currentTime == durationA) {
            v = startValue + changeValue;
        } else {
            v = changeValue * (-(float) Math.pow(2, -10 * currentTime / durationA) + 1) + startValue;
        }
        return v;
    }
}
