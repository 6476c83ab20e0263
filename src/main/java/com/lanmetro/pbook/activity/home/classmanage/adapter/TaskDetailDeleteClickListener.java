/*
 * Shows a confirm dialog when a task row's delete control is tapped; the dialog's buttons use the
 * adapter and row holder it keeps to find and remove the task.
 */
package com.lanmetro.pbook.activity.home.classmanage.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanmetro.pbook.R;

import app.dialog.AlertDialogBuilder;

public class TaskDetailDeleteClickListener implements View.OnClickListener {
    public final TaskDetailListAdapter adapter;
    public final BaseViewHolder holder;

    public TaskDetailDeleteClickListener(TaskDetailListAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        AlertDialogBuilder.DialogBuilder dialogBuilder = new AlertDialogBuilder.DialogBuilder(TaskDetailListAdapter.getContextOf(adapter));
        dialogBuilder.setTitle(R.string.prompt);
        dialogBuilder.setMessage(R.string.delete_hint);
        // Confirm leads to the delete request, and cancel gets its own listener built from this
        // one.
        dialogBuilder.setPositiveButton(R.string.confirm, new TaskDetailConfirmDeleteListener(this));
        dialogBuilder.setNegativeButton(R.string.cancel, new TaskDetailCancelDeleteListener(this));
        dialogBuilder.create().show();

    }
}
