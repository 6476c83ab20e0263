package app.logging;

import android.util.Log;

/**
 * The app's log: messages go to the Android log under the tag "GXT" unless a tag is given.
 * Callers name the same levels differently, so each level has the names they use.
 */
public final class Logger {
    public static final String TAG = "GXT";

    private Logger() {
    }

    // ---- errors: the throwable and its stack trace
    public static void e(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    public static void error(Throwable t) {
        e(t);
    }

    public static void logError(Throwable t) {
        e(t);
    }

    public static void logException(Throwable t) {
        e(t);
    }

    // ---- info
    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void log(String msg) {
        info(TAG, msg);
    }

    public static void logInfo(String msg) {
        info(TAG, msg);
    }

    public static void logMessage(String msg) {
        info(TAG, msg);
    }

    public static void logWithTag(String tag, String msg) {
        info(tag, msg);
    }

    // ---- debug
    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void g(String msg) {
        debug(TAG, msg);
    }

    // ---- warnings
    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void warn(String msg) {
        warn(TAG, msg);
    }

    public static void logw(String msg) {
        warn(TAG, msg);
    }

    public static void logWarning(String msg) {
        warn(TAG, msg);
    }

    public static void logWarning(String tag, String msg) {
        warn(tag, msg);
    }
}
