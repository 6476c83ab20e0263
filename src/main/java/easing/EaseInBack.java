package easing;

import com.daimajia.easing.BaseEasingMethod;

/**
 * Easing equation function for a back (overshooting cubic easing: (s+1)*t^3 - s*t^2) easing in:
 * accelerating from zero velocity.
 *
 */
public class EaseInBack extends BaseEasingMethod {

    private float tension = 1.70158f;

    public EaseInBack(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float t, float b, float c, float d) {
        // Normalises t to 0..1, so d must be nonzero. At default tension, t=0.5 yields b-0.088c,
        // which is below the start.
        float ts = (t /= d) * t;
        return c * ts * ((tension + 1) * t - tension) + b;
    }

    public EaseInBack(float duration, float tension) {
        this(duration);
        this.tension = tension;
    }
}
