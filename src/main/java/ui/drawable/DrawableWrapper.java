package ui.drawable;

import android.graphics.drawable.Drawable;

import java.util.Objects;

import resource.ResourceHolder;

/**
 * A container for a {@link Drawable}.
 *
 * @param <T> Drawable
 */
public abstract class DrawableWrapper<T extends Drawable> implements ResourceHolder<T> {
    public final T drawable;

    public DrawableWrapper(T drawable) {
        Objects.requireNonNull(drawable, "Drawable must not be null!");

        this.drawable = drawable;
    }

    @Override
    public final T get() {
        // Each call returns a new drawable from the constant state when one is available, else the held instance.
        final Drawable.ConstantState state = drawable.getConstantState();
        return state == null ? drawable : (T) state.newDrawable();
    }

}
