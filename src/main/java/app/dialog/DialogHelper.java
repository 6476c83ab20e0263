/*
 * Offers two ways to show AlertDialogs. showPrompt builds and shows a dialog with a single OK
 * button at once. build returns a MessageDialog whose setters store the message, button texts and
 * callbacks. Its show() adds the buttons and shows the dialog. It then replaces each button's
 * click listener, so a callback that returns true keeps the dialog open. Calls to dismiss before
 * show do nothing.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

/**
 * Prompt dialogs of the order screens: a plain prompt with one confirm button, and a message with
 * a cancel and an ok button whose callbacks keep the dialog open by returning true.
 */
public class DialogHelper {

    /** Told of a button tap; true keeps the dialog open. */
    public interface OnButtonClick {
        /**
         * Returning false, or passing no callback at all, lets the tap close the dialog.
         */
        boolean onClick(BaseDialog dialog, View v);
    }

    public static void showPrompt(Context context, String title, String message) {
        // The null listener leaves the standard behaviour, so tapping OK only closes the dialog.
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public static MessageDialog build(Context context) {
        return new MessageDialog(context);
    }

    public static class MessageDialog extends BaseDialog {
        private final Context context;
        private final AlertDialog.Builder builder;
        /**
         * Null until show() runs; dismiss checks for this.
         */
        private AlertDialog dialog;
        private String cancelText;
        private OnButtonClick onCancel;
        private String okText;
        private OnButtonClick onOk;

        MessageDialog(Context context) {
            this.context = context;
            builder = new AlertDialog.Builder(context);
        }

        public MessageDialog setMessage(String message) {
            // The message goes straight to the builder, while the buttons wait in fields until
            // show().
            builder.setMessage(message);
            return this;
        }

        public MessageDialog setCancelButton(String text, OnButtonClick click) {
            cancelText = text;
            onCancel = click;
            return this;
        }

        public MessageDialog setCancelButton(String text) {
            return setCancelButton(text, null);
        }

        public MessageDialog setCancelButton(int textRes) {
            return setCancelButton(context.getString(textRes), null);
        }

        public MessageDialog setOkButton(int textRes, OnButtonClick click) {
            return setOkButton(context.getString(textRes), click);
        }

        public MessageDialog setOkButton(String text, OnButtonClick click) {
            okText = text;
            onOk = click;
            return this;
        }

        public MessageDialog show() {
            // The null listeners only make AlertDialog create the buttons. The real handlers are
            // bound after show, when getButton can return the button views.
            if (okText != null) builder.setPositiveButton(okText, null);
            if (cancelText != null) builder.setNegativeButton(cancelText, null);
            // builder.show() creates and shows the dialog in one step; before this, no button view
            // exists to bind.
            dialog = builder.show();
            bind(AlertDialog.BUTTON_POSITIVE, onOk);
            bind(AlertDialog.BUTTON_NEGATIVE, onCancel);
            return this;
        }

        private void bind(int which, OnButtonClick click) {
            View button = dialog.getButton(which);
            // A slot with no text set has no button, for example when no cancel text was given.
            if (button == null) return;
            button.setOnClickListener(v -> {
                // If onOk returns true, the dialog stays open. If it returns false or onOk is
                // null, the dialog is dismissed.
                if (click == null || !click.onClick(this, v)) dialog.dismiss();
            });
        }

        public void dismiss() {
            // Before show(), dialog is null, so this call has no effect.
            if (dialog != null) dialog.dismiss();
        }
    }
}
