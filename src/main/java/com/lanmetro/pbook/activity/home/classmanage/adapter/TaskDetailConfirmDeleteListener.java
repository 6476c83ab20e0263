/*
 * Confirm button of the task delete dialog: it closes the dialog and asks the server to delete the
 * task of the row behind the shared click listener.
 */
package com.lanmetro.pbook.activity.home.classmanage.adapter;

import android.content.DialogInterface;

import com.lanmetro.pbook.bean.classmanage.DeleteTaskRequestBean;

import app.helpers.CommonUtils;

public class TaskDetailConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final TaskDetailDeleteClickListener deleteClickListener;

    public TaskDetailConfirmDeleteListener(TaskDetailDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        DeleteTaskRequestBean deleteTaskRequestBean = new DeleteTaskRequestBean();
        // Task list entries sit one behind adapter positions, so adapter position 3 reads entry 2;
        // the task and feedback ids come from that entry, and TaskDetailDeleteResponseListener
        // updates the list when the answer arrives.
        deleteTaskRequestBean.setTask_id(TaskDetailListAdapter.getTaskListForTaskId(deleteClickListener.adapter).get(deleteClickListener.holder.getAdapterPosition() - 1).getTask_id());
        deleteTaskRequestBean.setFeedback_id(TaskDetailListAdapter.getTaskListForFeedbackId(deleteClickListener.adapter).get(deleteClickListener.holder.getAdapterPosition() - 1).getFeedback_id());
        CommonUtils.modelCache.request(deleteTaskRequestBean, new TaskDetailDeleteResponseListener(this));
    }
}
