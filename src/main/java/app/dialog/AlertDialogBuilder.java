/*
 * Subclasses AlertDialog.Builder and overrides its title, message and button setters to return
 * DialogBuilder rather than the base type. A chain such as
 * setTitleRes(...).setMessage(...).setNegativeButtonText(...) therefore keeps access to the added
 * methods until create() or show(). Each added Res or Text method simply forwards to the matching
 * standard setter.
 */
package app.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * The app's confirm dialog: a title, a message and up to two buttons, built like an AlertDialog.
 */
public class AlertDialogBuilder {

    /** An AlertDialog.Builder that also takes the titles, messages and button texts by these names. */
    public static class DialogBuilder extends AlertDialog.Builder {
        /**
         * The one-argument AlertDialog.Builder constructor uses the context's default alert dialog
         * theme.
         */
        public DialogBuilder(Context context) {
            super(context);
        }

        public DialogBuilder setTitleRes(int titleId) {
            // Goes through the overridden setTitle(int), which calls the base setter and returns
            // this builder.
            setTitle(titleId);
            return this;
        }

        public DialogBuilder setMessageRes(int messageId) {
            setMessage(messageId);
            return this;
        }

        /**
         * textId is a string resource; a null listener gives a button that only closes the dialog.
         */
        public DialogBuilder setPositiveButtonRes(int textId, DialogInterface.OnClickListener listener) {
            setPositiveButton(textId, listener);
            return this;
        }

        public DialogBuilder setNegativeButtonRes(int textId, DialogInterface.OnClickListener listener) {
            setNegativeButton(textId, listener);
            return this;
        }

        /**
         * Takes ready text instead of a resource id; positive buttons with text use
         * setPositiveButton(CharSequence, ...) directly.
         */
        public DialogBuilder setNegativeButtonText(CharSequence text, DialogInterface.OnClickListener listener) {
            setNegativeButton(text, listener);
            return this;
        }

        // the AlertDialog.Builder setters, returning this builder so that calls chain on

        @Override
        public DialogBuilder setTitle(int titleId) {
            // The base call's own return value is dropped; returning this keeps the subclass type
            // for the next call.
            super.setTitle(titleId);
            return this;
        }

        @Override
        public DialogBuilder setTitle(CharSequence title) {
            super.setTitle(title);
            return this;
        }

        @Override
        public DialogBuilder setMessage(int messageId) {
            super.setMessage(messageId);
            return this;
        }

        @Override
        public DialogBuilder setMessage(CharSequence message) {
            super.setMessage(message);
            return this;
        }

        @Override
        public DialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            // The same arguments reach the base builder, so the button behaves as a plain
            // AlertDialog button; only the return type differs.
            super.setPositiveButton(textId, listener);
            return this;
        }

        @Override
        public DialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            super.setPositiveButton(text, listener);
            return this;
        }

        @Override
        public DialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            super.setNegativeButton(textId, listener);
            return this;
        }

        @Override
        public DialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            super.setNegativeButton(text, listener);
            return this;
        }
    }
}
