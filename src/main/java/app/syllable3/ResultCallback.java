/*
 * Callback that reports whether an operation succeeded, with its result.
 */
package app.syllable3;

public interface ResultCallback {
    void onResult(boolean success, Object result);
}
