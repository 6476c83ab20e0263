/*
 * Writes network trace messages to the Android debug log under the given tag.
 */
package tracing;

import android.util.Log;

/**
 * 网络请求的跟踪日志
 */
public final class TraceLog {

    public static void write(String tag, String message) {
        Log.d(tag, message);
    }
}
