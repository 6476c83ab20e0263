/*
 * Sets the navigation bar color of an activity or a window. The Activity overload delegates to the
 * Window one, which does nothing below Lollipop because Window.setNavigationBarColor needs API 21.
 */
package statusbar;

import android.app.Activity;
import android.os.Build;
import android.view.Window;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public class NavigationBarHelper {

    public static void setNavigationBarColor(@NonNull Activity activity, @ColorInt int color) {
        setNavigationBarColor(activity.getWindow(), color);
    }

    public static void setNavigationBarColor(@NonNull Window window, @ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setNavigationBarColor(color);
        }

    }

}
