/*
 * Negative-button handler of the delete-task dialog; it only dismisses the dialog and never reads
 * the stored click listener, so nothing is deleted.
 */
package com.lanmetro.pbook.activity.home.classmanage.adapter;

import android.content.DialogInterface;

public class CancelDeleteTaskListener implements DialogInterface.OnClickListener {
    public final DeleteTaskClickListener clickListener;

    public CancelDeleteTaskListener(DeleteTaskClickListener clickListener) {
        this.clickListener = clickListener;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
