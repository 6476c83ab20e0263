package com.lanmetro.pbook.activity.home.classmanage.adapter;

import android.content.DialogInterface;

/**
 * Cancel only closes the dialog; nothing is sent or removed.
 */
public class CancelDeleteListener implements DialogInterface.OnClickListener {
    public final DeleteClickListener deleteClickListener;

    public CancelDeleteListener(DeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
