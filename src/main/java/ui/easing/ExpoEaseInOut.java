/*
 * Exponential ease-in-out: the first half follows the ease-in curve over half the change, the
 * second half mirrors it as an ease-out, and both ends return exact values.
 */
package ui.easing;

import com.daimajia.easing.BaseEasingMethod;

public class ExpoEaseInOut extends BaseEasingMethod {
    public ExpoEaseInOut(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float currentTime, float startValue, float changeValue, float durationA) {
        float v = 0;

        if (currentTime == 0) {
            v = startValue;
        } else if (currentTime == durationA) {
            v = startValue + changeValue;
        } else {
            // Rescales time so that 1 is the midpoint, and the assignment changes currentTime for
            // the branch below. For example, t of 75 with d of 100 becomes 1.5, then 0.5 after the
            // decrement, giving start plus change/2 times (2 − 2^−5), about 98.4% of the change.
            if ((currentTime /= durationA / 2) < 1) {
                v = changeValue / 2 * (float) Math.pow(2, 10 * (currentTime - 1)) + startValue;
            } else {
                v = changeValue / 2 * (-(float) Math.pow(2, -10 * --currentTime) + 2) + startValue;
            }
        }
        return v;
    }
}
