package easing;

import com.daimajia.easing.BaseEasingMethod;

/**
 * Easing equation function for a back (overshooting cubic easing: (s+1)*t^3 - s*t^2) easing out:
 * decelerating from zero velocity.
 *
 */
public class EaseOutBack extends BaseEasingMethod {

    private float tension = 1.70158f;

    public EaseOutBack(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float t, float b, float c, float d) {
        // Shifts t to -1..0, so t=d returns exactly b+c. At default tension, t=d/2 gives b+1.088c,
        // overshooting the end.
        return c * ((t = t / d - 1) * t * ((tension + 1) * t + tension) + 1) + b;
    }

    public EaseOutBack(float duration, float tension) {
        this(duration);
        this.tension = tension;
    }
}
