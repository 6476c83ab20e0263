package app.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The app's confirm dialog: a title, a message and up to two buttons, built like an AlertDialog.
 */
public class AlertDialogBuilder {

    public static class DialogBuilder extends AlertDialog.Builder {
        public DialogBuilder(Context context) {
            super(context);
        }

        public DialogBuilder setTitleRes(int titleId) {
            setTitle(titleId);
            return this;
        }

        public DialogBuilder setMessageRes(int messageId) {
            setMessage(messageId);
            return this;
        }
    }
}
