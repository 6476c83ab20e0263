package app.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The app's prompt dialog: a title, a message and a confirm and a cancel button.
 */
public class CommonDialog {

    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
