/*
 * Cancel button of the message delete dialog: it only closes the dialog, leaving the message list
 * and the server as they were.
 */
package com.lanmetro.pbook.activity.home.classmanage.adapter;

import android.content.DialogInterface;

public class MessageCancelDeleteListener implements DialogInterface.OnClickListener {
    public final MessageDeleteClickListener clickListener;

    public MessageCancelDeleteListener(MessageDeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
