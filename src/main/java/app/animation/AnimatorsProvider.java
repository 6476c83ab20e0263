package app.animation;

import android.animation.Animator;
import android.view.View;

/**
 * Gives the animators that bring a view in, e.g. as an item appears in a list.
 */
public interface AnimatorsProvider {

    Animator[] createAnimators(View view);
}
