package easing;

import com.daimajia.easing.BaseEasingMethod;

/**
 * Easing equation function for a back (overshooting cubic easing: (s+1)*t^3 - s*t^2) easing in/out:
 * acceleration until halfway, then deceleration.
 *
 */
public class EaseInOutBack extends BaseEasingMethod {

    private float tension = 1.70158f;

    public EaseInOutBack(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float t, float b, float c, float d) {
        float s = tension;
        // Rescales t to 0..2. The first half scales tension by 1.525 and reaches b+c/2 at the
        // midpoint.
        if ((t /= d / 2) < 1) return c / 2 * (t * t * (((s *= (1.525)) + 1) * t - s)) + b;
        // The second half shifts t to -1..0 and ends at b+c.
        float ts = (t -= 2) * t;
        s = tension;
        return c / 2 * (ts * (((s *= (1.525)) + 1) * t + s) + 2) + b;
    }

    public EaseInOutBack(float duration, float tension) {
        this(duration);
        this.tension = tension;
    }
}
