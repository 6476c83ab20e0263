/*
 * Opens a confirm dialog for deleting one learning task row. Confirm passes this listener to
 * ConfirmDeleteTaskListener, which sends the delete request for the stored task.
 * DeleteTaskNetListener then finds that same task in the adapter's list with indexOf. Cancel only
 * dismisses the dialog.
 */
package com.lanmetro.pbook.activity.home.classmanage.adapter;

import android.view.View;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.classmanage.LearnTaskListResultInfo;

import app.dialog.AlertDialogBuilder;

/**
 * 删除
 */
public class DeleteTaskClickListener implements View.OnClickListener {
    public final TeacherLearnTaskListAdapter adapter;
    /**
     * The row's task as of its last bind. It is used later, when the user confirms.
     */
    public final LearnTaskListResultInfo.ListBean task;

    public DeleteTaskClickListener(TeacherLearnTaskListAdapter adapter, LearnTaskListResultInfo.ListBean task) {
        this.adapter = adapter;
        this.task = task;
    }
    
    @Override
    public void onClick(View v) {
        // The dialog is built on the context the adapter was constructed with.
        AlertDialogBuilder.DialogBuilder builder = new AlertDialogBuilder.DialogBuilder(TeacherLearnTaskListAdapter.getContext(adapter));
        builder.setTitle(R.string.prompt);
        builder.setMessage(R.string.delete_hint);
        builder.setPositiveButton(R.string.confirm, new ConfirmDeleteTaskListener(this));
        builder.setNegativeButton(R.string.cancel, new CancelDeleteTaskListener(this));
        
        builder.create().show();
    }
    
}
