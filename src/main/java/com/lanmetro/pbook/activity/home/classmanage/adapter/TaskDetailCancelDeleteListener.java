/*
 * When cancel is pressed, dismisses the confirmation dialog. The click listener that built the
 * dialog is kept but not read.
 */
package com.lanmetro.pbook.activity.home.classmanage.adapter;

import android.content.DialogInterface;

/**
 * Cancel only closes the dialog; nothing is sent or removed.
 */
public class TaskDetailCancelDeleteListener implements DialogInterface.OnClickListener {
    public final TaskDetailDeleteClickListener deleteClickListener;

    public TaskDetailCancelDeleteListener(TaskDetailDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
