package app.util2;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Converts dp to pixels for the screen, and reports its size class and status-bar height.
 */
public final class DensityUtil {
    private DensityUtil() {
    }

    /** dp in pixels, rounded to the nearest pixel. */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    /** 0 for phone-sized screens (small, normal), 1 for large and 2 for extra-large ones. */
    public static int getScreenType(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        if (size == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            return 2;
        }
        return size == Configuration.SCREENLAYOUT_SIZE_LARGE ? 1 : 0;
    }

    /** Height of the system status bar in pixels, 0 when the system does not say. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
