package player;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Back press on a video screen: a player that was taken to full screen inside the window is
 * closed first; only then does the screen itself go back.
 */
public class BackPressHelper {

    /** Tag of a view that a player added over the window's content for full screen. */
    public static final String FULL_SCREEN_TAG = "video_full_screen";

    /** Returns true when a full-screen player was closed, so the screen stays. */
    public static boolean handleBackPress(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return false;
        }
        View full = content.findViewWithTag(FULL_SCREEN_TAG);
        if (full == null || full.getParent() == null) {
            return false;
        }
        ((ViewGroup) full.getParent()).removeView(full);
        return true;
    }
}
