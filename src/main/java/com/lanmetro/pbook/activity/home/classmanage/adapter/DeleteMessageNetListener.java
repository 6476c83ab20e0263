package com.lanmetro.pbook.activity.home.classmanage.adapter;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

/**
 * Runs when the delete request returns. The list is changed on every callback, and rsp and error
 * are not read here.
 */
public class DeleteMessageNetListener implements INetinfo2Listener {
    public final MessageConfirmDeleteListener confirmListener;

    public DeleteMessageNetListener(MessageConfirmDeleteListener confirmListener) {
        this.confirmListener = confirmListener;
    }
    
    @Override
    public void onAfterNet(String key, Response rsp, NetErrorBean error, Object request) {
        // With more than one row, only this row is removed. When it is the last row, the list is
        // cleared and fully refreshed instead.
        if (TeacherClassMessageListAdapter.getListForSize(confirmListener.clickListener.adapter).size() > 1) {
            // The position comes from the holder when the callback runs.
            TeacherClassMessageListAdapter.getListForRemoval(confirmListener.clickListener.adapter).remove(confirmListener.clickListener.holder.getLayoutPosition());
            confirmListener.clickListener.adapter.notifyItemRemoved(confirmListener.clickListener.holder.getLayoutPosition());
            confirmListener.clickListener.adapter.notifyItemRangeRemoved(confirmListener.clickListener.holder.getLayoutPosition(), confirmListener.clickListener.adapter.getItemCount());
        } else {
            TeacherClassMessageListAdapter.getListForClear(confirmListener.clickListener.adapter).clear();
            confirmListener.clickListener.adapter.notifyDataSetChanged();
        }
    }
}
