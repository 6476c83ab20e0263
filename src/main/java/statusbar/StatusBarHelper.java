/*
 * Configures the status and navigation bars of an AppCompatActivity for a pair of icon and
 * background modes. applyStatusBarColor is the API 23+ entry point and always passes false for
 * both modes to applyStatusBarStyle. applyStatusBarStyle sets window flags by API level, hands
 * icon styling to StatusBarTheme.setStatusBarDark, and then applies both bar colors. Any exception
 * is swallowed.
 */
package statusbar;

import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class StatusBarHelper {

    /**
     * 应用系统状态栏颜色
     */
    public static void applyStatusBarColor(AppCompatActivity activity, int statusBarColor, int navigationBarColor, boolean useCustomTheme) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            applyStatusBarStyle(activity, false, false, statusBarColor, navigationBarColor, useCustomTheme);
        }
    }

    /**
     * 设置状态栏样式
     */
    public static void applyStatusBarStyle(AppCompatActivity activity,
                                           boolean darkIcons,
                                           boolean darkBackground,
                                           int statusBarColor,
                                           int navigationBarColor,
                                           boolean isHexFormat) {
        try {
            Window window = activity.getWindow();
            int version = Build.VERSION.SDK_INT;
            // KitKat only gets a translucent status bar; no colors are set there, because
            // setStatusBarColor needs Lollipop.
            if (version >= Build.VERSION_CODES.KITKAT && version < Build.VERSION_CODES.LOLLIPOP) {
                window.setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                );
            } else if (version >= Build.VERSION_CODES.LOLLIPOP) {
                // Each handled branch clears the translucent flags and adds
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which the bar-color setters need to take
                // effect. darkIcons true with darkBackground false returns early, leaving colors
                // and flags unchanged.
                if (darkIcons && darkBackground) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    // The fourth argument is true when statusBarColor is 0, which is fully
                    // transparent in ARGB; it reaches StatusBarTheme as defaultColor.
                    StatusBarTheme.setStatusBarDark(activity, true, true, statusBarColor == 0, isHexFormat);

                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                } else if (!darkIcons && !darkBackground) {
                    // requestFeature throws once content has been set. The catch below would then
                    // skip every later step, colors included, so this path must run before
                    // setContentView.
                    window.requestFeature(Window.FEATURE_NO_TITLE);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    StatusBarTheme.setStatusBarDark(activity, false, false, statusBarColor == 0, isHexFormat);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                } else if (!darkIcons && darkBackground) {
                    window.requestFeature(Window.FEATURE_NO_TITLE);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                            | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    StatusBarTheme.setStatusBarDark(activity, false,  true,statusBarColor == 0, isHexFormat);
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                } else {
                    //darkIcons=true, 不进行处理
                    return;
                }
                // 设置颜色
                window.setStatusBarColor(statusBarColor);
                // Colors are applied only on Lollipop and later, and only for the three handled
                // combinations.
                window.setNavigationBarColor(navigationBarColor);
            }

        } catch (Exception e) {
        }
    }
}
