package app.helpers;

/**
 * Logging for the course screens; the same log as CommonUtils writes.
 */
public final class LogUtils {
    private LogUtils() {
    }

    public static void logNotice(String tag, String msg) {
        CommonUtils.logNotice(tag, msg);
    }

    public static void logException(Exception e) {
        CommonUtils.logException(e);
    }
}
