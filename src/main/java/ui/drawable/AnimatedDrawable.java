/*
 * Base class for drawables that are also Animatable; subclasses must report whether they are
 * animating and accept a loop count, with LOOP_NONE and INFINITE_LOOP as its special values.
 */
package ui.drawable;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

public abstract class AnimatedDrawable extends Drawable implements Animatable {
    /**
     * 无循环{ @link #setLoopCount}.
     */
    public static final int LOOP_NONE = 0;

    /**
     * 无限循环{ @link #setLoopCount}.
     */
    public static final int INFINITE_LOOP = -1;

    public abstract boolean isAnimating();

    public abstract void setLoopCount(int loopCount);
}
