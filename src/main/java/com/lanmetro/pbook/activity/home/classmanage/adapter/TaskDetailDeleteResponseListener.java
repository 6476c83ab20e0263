/*
 * Applies the answer to a task delete: on success it updates the task list and the screen, shows a
 * success toast, then tells the adapter's task action listener, if there is one.
 */
package com.lanmetro.pbook.activity.home.classmanage.adapter;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.widget.ToastUtil;

public class TaskDetailDeleteResponseListener implements INetinfo2Listener {
    public final TaskDetailConfirmDeleteListener confirmDeleteListener;

    public TaskDetailDeleteResponseListener(TaskDetailConfirmDeleteListener confirmDeleteListener) {
        this.confirmDeleteListener = confirmDeleteListener;
    }

    @Override
    public void onAfterNet(String apiName, Response response, NetErrorBean error, Object extind) {
        // A failed request changes nothing and shows nothing.
        if (error != null) {
            return;
        }
        // With more than one task left, a single entry is removed at layout position minus one,
        // and the rows from that position to the end are rebound; for example, layout position 3
        // removes entry 2.
        if (TaskDetailListAdapter.getTaskListForSize(confirmDeleteListener.deleteClickListener.adapter).size() > 1) {
            TaskDetailListAdapter.getTaskListForRemove(confirmDeleteListener.deleteClickListener.adapter).remove(confirmDeleteListener.deleteClickListener.holder.getLayoutPosition() - 1);
            confirmDeleteListener.deleteClickListener.adapter.notifyItemRemoved(confirmDeleteListener.deleteClickListener.holder.getLayoutPosition());
            confirmDeleteListener.deleteClickListener.adapter.notifyItemRangeChanged(confirmDeleteListener.deleteClickListener.holder.getLayoutPosition(), confirmDeleteListener.deleteClickListener.adapter.getItemCount());
        } else {
            // When this was the last task, the list is emptied and the whole adapter is redrawn.
            TaskDetailListAdapter.getTaskListForClear(confirmDeleteListener.deleteClickListener.adapter).clear();
            confirmDeleteListener.deleteClickListener.adapter.notifyDataSetChanged();
        }

        ToastUtil.show(TaskDetailListAdapter.getContextOf(confirmDeleteListener.deleteClickListener.adapter), TaskDetailListAdapter.getContextOf(confirmDeleteListener.deleteClickListener.adapter).getString(R.string.successfully_deleted));
        // This runs after the list change and the toast, so the listener sees the list already
        // updated.
        if(TaskDetailListAdapter.getTaskActionListener(confirmDeleteListener.deleteClickListener.adapter)!=null){
            TaskDetailListAdapter.getTaskActionListener(confirmDeleteListener.deleteClickListener.adapter).onTaskAction();
        }

    }
}
