package app.util2;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Locale;

/**
 * 启动服务与地区码
 */
public final class ServiceUtils {

    /**
     * 系统设置的地区码，如 "CN"、"TW"
     */
    public static String getRegionCode(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale == null ? "" : locale.getCountry();
    }

    public static void startService(Context context, Intent intent) {
        context.startService(intent);
    }

    /**
     * From Android 8.0 (O) on, the service is started in the foreground and must call
     * startForeground itself.
     */
    public static void startServiceCompat(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
