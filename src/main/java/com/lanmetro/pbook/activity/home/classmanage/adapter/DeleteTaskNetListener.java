package com.lanmetro.pbook.activity.home.classmanage.adapter;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

/**
 * 网络
 */
public class DeleteTaskNetListener implements INetinfo2Listener {
    public final ConfirmDeleteTaskListener confirmListener;

    public DeleteTaskNetListener(ConfirmDeleteTaskListener confirmListener) {
        this.confirmListener = confirmListener;
    }
    
    @Override
    public void onAfterNet(String key, Response rsp, NetErrorBean error, Object request) {
        // Does nothing when the request reported an error. With more than one row, the row
        // of the deleted task is removed at its current index. The last remaining row is
        // cleared with a full refresh instead.
        if (error != null) {
            return;
        }
        if (TeacherLearnTaskListAdapter.getTaskListFor(confirmListener.clickListener.adapter).size() > 1) {
            int position = TeacherLearnTaskListAdapter.getTaskListFor(confirmListener.clickListener.adapter).indexOf(confirmListener.clickListener.task);
            TeacherLearnTaskListAdapter.getTaskListFor(confirmListener.clickListener.adapter).remove(position);
            confirmListener.clickListener.adapter.notifyItemRemoved(position);
            confirmListener.clickListener.adapter.notifyItemRangeChanged(position, confirmListener.clickListener.adapter.getItemCount() - position);
        } else {
            TeacherLearnTaskListAdapter.getTaskListFor(confirmListener.clickListener.adapter).clear();
            confirmListener.clickListener.adapter.notifyDataSetChanged();
        }
    }
}
