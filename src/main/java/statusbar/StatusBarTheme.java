/*
 * Switches the status bar icons between dark and light and sets layout flags on the decor view,
 * choosing the method by the ROM type from RomUtils. setStatusBarDark dispatches: MIUI version
 * code 7 and up, and plain Lollipop+ devices, use the standard flags in setUiFlags. Older MIUI and
 * Flyme set a vendor window flag by reflection, and use setUiFlags as a fallback or in addition.
 * RomType.OTHER changes nothing. prefixOREO and defaultColor choose which layout flags go with the
 * icon flag, and isHexColor decides whether layout flags are set at all. Every
 * setSystemUiVisibility call replaces the whole flag set.
 */
package statusbar;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarTheme {

    /*
     * 小米设置状态栏黑色字体
     * */
    private static boolean setMiuiDarkIcon(Activity activity, boolean prefixOREO, boolean defaultColor, boolean isHexColor, boolean darkIcon) {
        // Returns true when the vendor extra flag was set by reflection. On any reflection failure
        // it falls back to setUiFlags and returns false; setLegacyUiFlags runs first in both
        // cases.
        boolean miuiResult;

        setLegacyUiFlags(activity, prefixOREO, defaultColor);

        Class<? extends Window> clazz = activity.getWindow().getClass();
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The field is static, so the object passed to getInt is ignored.
            int darkModeFlag = field.getInt(layoutParams);
            Method simpleMethod = clazz.getMethod("setExtraFlags", int.class, int.class);
            //参数1是想要添加的flag,参数2是要改变的全部flag,所以只传darkModeFlag也没问题
            simpleMethod.invoke(activity.getWindow(), darkIcon ? darkModeFlag : 0, darkModeFlag);
            miuiResult = true;
        } catch (Exception e) {
            miuiResult = false;
            setUiFlags(activity, prefixOREO, defaultColor, isHexColor, darkIcon);
        }

        return miuiResult;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void setUiFlags(Activity activity, boolean prefixOREO, boolean defaultColor, boolean isHexColor, boolean darkIcon) {
        // With isHexColor true and API 21+: both flags true set LAYOUT_STABLE alone. Both false,
        // or prefixOREO false with defaultColor true, add LAYOUT_FULLSCREEN so content draws under
        // the bar. prefixOREO true with defaultColor false changes nothing. LIGHT_STATUS_BAR is
        // added only when darkIcon is set and the API is 23+. With isHexColor true below Lollipop,
        // nothing is set.
        int version = Build.VERSION.SDK_INT;
        try {

            if (isHexColor) {
                Window window = activity.getWindow();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (prefixOREO && defaultColor) {
                        if (darkIcon && version >= Build.VERSION_CODES.M) {
                            window.getDecorView().setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else {
                            window.getDecorView().setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }
                    }
                    else if (!prefixOREO && !defaultColor) {
                        if (darkIcon && version >= Build.VERSION_CODES.M) {
                            window.getDecorView().setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else {
                            window.getDecorView().setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }
                    } else {
                        // Only (true,false) and (false,true) reach this branch: the first returns
                        // without touching flags, and the second continues with LAYOUT_FULLSCREEN.
                        if (prefixOREO || !defaultColor) {return;}
                        if (darkIcon && version >= Build.VERSION_CODES.M) {
                            window.getDecorView().setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else {
                            window.getDecorView().setSystemUiVisibility(
                                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                        }

                    }
                }
            } else {
                final View decorView = activity.getWindow().getDecorView();
                if (darkIcon && version >= Build.VERSION_CODES.M) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    // Passing 0 also removes any layout flags set earlier, for example by
                    // setLegacyUiFlags on the vendor paths.
                    decorView.setSystemUiVisibility(0);
                }
            }
        } catch (Exception ee) {

        }
    }

    /**
     * Uses the same layout-flag table as setUiFlags, but without the icon flag and from API 16:
     * (true,true) sets stable only, either pair with prefixM false sets stable plus fullscreen,
     * and (true,false) leaves the flags untouched.
     */
    private static void setLegacyUiFlags(Activity activity, boolean prefixM, boolean defaultColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

            if (prefixM && defaultColor) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }

            else if (!prefixM && !defaultColor) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }

            else if (!prefixM && defaultColor) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    /*
     * 魅族设置状态栏黑色字体
     * */
    private static boolean setMeizuDarkIcon(Activity activity, boolean prefixOREO, boolean defaultColor, boolean isHexColor, boolean darkIcon) {
        // A null activity returns false before any flags are touched.
        if (activity == null) {
            return false;
        }

        setLegacyUiFlags(activity, prefixOREO, defaultColor);

        boolean result;
        try {
            // Reads the hidden meizuFlags field of the window's LayoutParams, sets or clears the
            // bit named by MEIZU_FLAG_DARK_STATUS_BAR_ICON, and writes the params back with
            // setAttributes.
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            // The field is static, so null is passed as the target.
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (darkIcon) {
                value |= bit;
            } else {
                // &= ~bit clears only the dark-icon bit, so any other vendor bits in meizuFlags
                // are kept.
                value &= ~bit;
            }
            meizuFlags.setInt(lp, value);
            activity.getWindow().setAttributes(lp);
            result = true;
        } catch (Exception ignored) {
            result = false;
        }

        // After a successful reflective write, Flyme 7 and later also get the standard flags, and
        // the method returns true. Below 7 it returns true with only the vendor flag set. An
        // exception from the version lookup falls through to the setUiFlags call below.
        if (result) {
            try {
                if (RomUtils.getFlymeVersion() >= 7) {
                    setUiFlags(activity, prefixOREO, defaultColor, isHexColor, darkIcon);
                }
                return true;
            } catch (Exception e) {
            }
        }
        // Reached when reflection failed (result false) or the version check threw (result true);
        // the standard flags are applied in both cases.
        setUiFlags(activity, prefixOREO, defaultColor, isHexColor, darkIcon);

        return result;
    }

    /**
     * Passes false for prefixOREO, defaultColor and isHexColor, so any setUiFlags call sets only
     * LIGHT_STATUS_BAR or 0.
     */
    public static void setDarkIcon(Activity activity, boolean darkIcon) {
        setStatusBarDark(activity, false, false, false, darkIcon);
    }

    /*
     * 设置状态栏黑色字体
     * */
    public static void setStatusBarDark(Activity activity, boolean prefixOREO, boolean defaultColor, boolean isHexColor, boolean darkIcon) {
        // 魅族、Android M+、小米 三类ROM针对状态栏需要做针对处理
        int romType = RomUtils.getRomType();
        // MIUI version code 7 and above takes the standard-flag path; lower codes go through the
        // reflective extra-flag path.
        switch (romType) {
            case RomUtils.RomType.MIUI:
                if (RomUtils.getMiuiVersionCode() >= 7) {
                    setUiFlags(activity, prefixOREO, defaultColor, isHexColor, darkIcon);
                } else {
                    setMiuiDarkIcon(activity, prefixOREO, defaultColor, isHexColor, darkIcon);
                }
                break;
            case RomUtils.RomType.FLYME:
                setMeizuDarkIcon(activity, prefixOREO, defaultColor, isHexColor, darkIcon);
                break;
            case RomUtils.RomType.ANDROID_L:
                setUiFlags(activity, prefixOREO, defaultColor, isHexColor, darkIcon);
                break;
            case RomUtils.RomType.OTHER:
            default:
                break;
        }
    }

    /*
     * 设置状态栏黑色字体,
     * 只对android 6.0及以上有效
     * */
    public static void setStatusBarDarkM(Activity activity, boolean prefixOREO, boolean defaultColor, boolean isHexColor, boolean darkIcon) {
        // Adds an API 23 check before setStatusBarDark; on older devices nothing happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setStatusBarDark(activity, prefixOREO, defaultColor, isHexColor, darkIcon);
        }
    }
}
