/*
 * Callback that reports either a tagged success with a status and message, or a failed URL.
 */
package app.callback;

public interface DataCallback {
    public void onSuccess(String sourceTag,String status, String msg);

    public void onError(String url);
}
