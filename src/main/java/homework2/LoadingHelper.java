package homework2;

import android.content.Context;

import app.util.LoadingDialog2;

/**
 * The loading dialog of a record list screen, shown while its first page loads.
 */
public class LoadingHelper {

    /** The screen the dialog shows over. */
    public interface LoadingListener {
        Context onGetContext();
    }

    private final LoadingListener listener;
    private LoadingDialog2 dialog;

    public LoadingHelper(LoadingListener listener) {
        this.listener = listener;
    }

    public void showLoading() {
        if (dialog == null) {
            dialog = new LoadingDialog2(listener.onGetContext());
        }
        dialog.showDialog();
    }

    public void hideLoading() {
        if (dialog != null) {
            dialog.dismissSafely();
        }
    }
}
