/*
 * Scales the target view from zero to full size on both axes while fading it in from fully
 * transparent, with all three animations played together.
 */
package animation;

import android.animation.ObjectAnimator;
import android.view.View;

import com.daimajia.androidanimations.library.BaseViewAnimator;

public class ZoomInAnimator2 extends BaseViewAnimator {

  @Override
  public void prepare(View target) {

    getAnimatorAgent().playTogether(
        ObjectAnimator.ofFloat(target, "scaleX", 0, 1),
        ObjectAnimator.ofFloat(target, "scaleY", 0, 1),
        ObjectAnimator.ofFloat(target, "alpha", 0, 1)

    );
  }
}
