/*
 * Negative-button handler for the delete-comment dialog: it only dismisses the dialog and leaves
 * the comment list untouched.
 */
package com.lanmetro.pbook.activity.home.classmanage.adapter;

import android.content.DialogInterface;

/**
 * 取消删除的监听
 */
public class CancelDeleteListener implements DialogInterface.OnClickListener {

    public CancelDeleteListener(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final DeleteClickListener clickListener;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
