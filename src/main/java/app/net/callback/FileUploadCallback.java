/*
 * Receives an upload's failure message, or its result with local path and URL.
 */
package app.net.callback;

public interface FileUploadCallback<V> {
    void onFailure(String message);

    void postFileResult(Object result, String filePath, String fileUrl);
}
