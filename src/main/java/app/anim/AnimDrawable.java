package app.anim;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

/**
 * Shows an animated (GIF) drawable resource as its decoded image. The loop count is how many
 * times the animation is meant to run (0: without end).
 */
public class AnimDrawable extends BitmapDrawable {

    private int loopCount;

    public AnimDrawable(Resources res, int id) {
        super(res, BitmapFactory.decodeResource(res, id));
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }
}
