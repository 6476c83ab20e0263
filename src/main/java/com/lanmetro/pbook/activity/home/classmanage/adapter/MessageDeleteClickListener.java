/*
 * Opens a confirm dialog when a message row's delete control is tapped, keeping the adapter and
 * that row's holder so the dialog's buttons can find the message.
 */
package com.lanmetro.pbook.activity.home.classmanage.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanmetro.pbook.R;

import app.dialog.AlertDialogBuilder;

public class MessageDeleteClickListener implements View.OnClickListener {
    public final TeacherClassMessageListAdapter adapter;
    public final BaseViewHolder holder;

    public MessageDeleteClickListener(TeacherClassMessageListAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    
    @Override
    public void onClick(View v) {
        AlertDialogBuilder.DialogBuilder builder = new AlertDialogBuilder.DialogBuilder(TeacherClassMessageListAdapter.getContext(adapter));
        builder.setTitle(R.string.prompt);
        builder.setMessage(R.string.delete_hint);
        // Both buttons get this listener, so they reach the same adapter and holder, but only
        // confirm sends a delete request.
        builder.setPositiveButton(R.string.confirm, new MessageConfirmDeleteListener(this));
        builder.setNegativeButton(R.string.cancel, new MessageCancelDeleteListener(this));
        builder.create().show();
    }
}
