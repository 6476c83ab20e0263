/*
 * Static helpers for a load error policy: the LoadErrorInfo overloads unpack the info object into
 * the policy's four-argument methods, the four-argument variants here refuse to run, and
 * onLoadTaskConcluded does nothing.
 */
package media.upstream;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;

public final class LoadErrorPolicyDefaults {

    /**
     * Always throws UnsupportedOperationException, so only the LoadErrorInfo overload below yields
     * a value.
     */
    @Deprecated
    public static long getBlacklistDurationMsFor(
            LoadErrorHandlingPolicy policy,
            int dataType,
            long loadDurationMs,
            IOException exception,
            int errorCount) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    public static long getRetryDelayMsFor(
            LoadErrorHandlingPolicy policy,
            int dataType,
            long loadDurationMs,
            IOException exception,
            int errorCount) {
        throw new UnsupportedOperationException();
    }

    public static long getBlacklistDurationMsFor(
            LoadErrorHandlingPolicy policy,
            LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
        // Takes the data type from mediaLoadData and the load duration from loadEventInfo; the
        // exception and error count come straight from the info object.
        return policy.getBlacklistDurationMsFor(
                loadErrorInfo.mediaLoadData.dataType,
                loadErrorInfo.loadEventInfo.loadDurationMs,
                loadErrorInfo.exception,
                loadErrorInfo.errorCount);
    }

    public static long getRetryDelayMsFor(
            LoadErrorHandlingPolicy policy,
            LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo) {
        // Same unpacking as the blacklist variant, so both agree on which fields feed the policy.
        return policy.getRetryDelayMsFor(
                loadErrorInfo.mediaLoadData.dataType,
                loadErrorInfo.loadEventInfo.loadDurationMs,
                loadErrorInfo.exception,
                loadErrorInfo.errorCount);
    }

    /**
     * Ignores both the policy and the task id.
     */
    public static void onLoadTaskConcluded(LoadErrorHandlingPolicy policy, long loadTaskId) {}
}
