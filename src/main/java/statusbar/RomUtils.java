/*
 * Classifies the device ROM and reads version numbers from build and system properties. getRomType
 * runs the MIUI check, then the Flyme check, then the API-level check, and stores the first match
 * in a static field. System properties are read by running the getprop command in a child process
 * and taking the first line of its output.
 */
package statusbar;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import app.convert.NumberParser;

public class RomUtils {

    /**
     * Null until getRomType first runs; after that it holds one of the RomType constants.
     */
    private static Integer cachedRomType;

    public static int getFlymeVersion() {
        String sysVer = Build.DISPLAY;
        // Removes "Flyme", "OS" and spaces from Build.DISPLAY and parses the first remaining
        // character; for example "Flyme OS 4.5" becomes "4.5", which yields 4.
        if (!TextUtils.isEmpty(sysVer) && sysVer.contains("Flyme")) {
            String displayId = sysVer.replaceAll("Flyme", "");
            displayId = displayId.replaceAll("OS", "");
            displayId = displayId.replaceAll(" ", "");
            String version = displayId.substring(0, 1);
            if (version != null) {
                return NumberParser.toInt(version);
            }
        }
        return 0;
    }

    /**
     * 判断手机厂商
     */
    public static int getRomType() {
        // Once a value is cached, it is returned without reading any properties again.
        if (null != cachedRomType) {
            return cachedRomType;
        }

        // Order matters: a device that passes more than one check gets the first match, so a MIUI
        // device on Lollipop or later is MIUI, not ANDROID_L.
        if (isMiuiV5OrLater()) {
            cachedRomType = RomType.MIUI;
            return cachedRomType;
        }

        if (isFlymeV4OrLater()) {
            cachedRomType = RomType.FLYME;
            return cachedRomType;
        }

        if (isLollipopOrLater()) {
            cachedRomType = RomType.ANDROID_L;
            return cachedRomType;
        }

        cachedRomType = RomType.OTHER;
        return cachedRomType;

    }

    public static int getMiuiVersionCode() {
        // Gives 0 when the property is missing, empty or not an integer.
        String miuiVersionCode = getSystemProperty("ro.miui.ui.version.code");
        if (!TextUtils.isEmpty(miuiVersionCode)) {
            try {
                return Integer.parseInt(miuiVersionCode);
            } catch (Exception e) {
            }
        }
        return 0;
    }

    /**
     * 获取系统属性
     *
     * @param propName 属性名
     * @return 返回系统属性值
     */
    public static String getSystemProperty(String propName) {
        String line;
        BufferedReader input = null;
        java.lang.Process p = null;
        try {
            p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            // Only the first output line is kept. The result is null if starting the process or
            // reading fails, and also when readLine finds no output.
            line = input.readLine();
            input.close();
        } catch (IOException ex) {
            return null;
        } finally {
            if (p != null) {
                // The child process is destroyed in finally, whether or not the read succeeded.
                p.destroy();
            }
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
        }
        return line;
    }

    private static boolean isMiuiV5OrLater() {
        String miuiVersionCode = getSystemProperty("ro.miui.ui.version.code");
        if (!TextUtils.isEmpty(miuiVersionCode)) {
            try {
                int versionCode = Integer.parseInt(miuiVersionCode);
                // True for a parsed version code of 4 or more; a missing or unparsable value gives
                // false.
                if (versionCode >= 4) {
                    return true;
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    private static boolean isFlymeV4OrLater() {
        return getFlymeVersion() >= 4;
    }

    private static boolean isLollipopOrLater() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return true;
        }
        return false;
    }

    /**
     * Integer codes stored in cachedRomType and matched by the switch in
     * StatusBarTheme.setStatusBarDark.
     */
    public class RomType {
        public static final int MIUI = 1;
        public static final int FLYME = 2;
        public static final int ANDROID_L = 3;
        public static final int OTHER = 4;
    }
}
