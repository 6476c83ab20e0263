/*
 * Applies a finished message delete to the message list adapter, reaching the adapter and the
 * row's holder through the confirm listener and its click listener. The row to drop is found from
 * the holder's layout position at the moment the response arrives, not at the moment of the click.
 */
package com.lanmetro.pbook.activity.home.classmanage.adapter;

import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

/**
 * Runs when the delete request returns. The list is changed only when no error is reported, and
 * rsp is not read here.
 */
public class DeleteMessageNetListener implements INetinfo2Listener {
    public final MessageConfirmDeleteListener confirmListener;

    public DeleteMessageNetListener(MessageConfirmDeleteListener confirmListener) {
        this.confirmListener = confirmListener;
    }
    
    @Override
    public void onAfterNet(String key, Response rsp, NetErrorBean error, Object request) {
        if (error != null) {
            return;
        }
        // With two or more messages, only this row is removed and the rows from it to the end are
        // rebound. For example, with 5 rows and position 1, the item count is then 4, so positions
        // 1 to 3 are refreshed.
        if (TeacherClassMessageListAdapter.getListForSize(confirmListener.clickListener.adapter).size() > 1) {
            TeacherClassMessageListAdapter.getListForRemoval(confirmListener.clickListener.adapter).remove(confirmListener.clickListener.holder.getLayoutPosition());
            confirmListener.clickListener.adapter.notifyItemRemoved(confirmListener.clickListener.holder.getLayoutPosition());
            confirmListener.clickListener.adapter.notifyItemRangeChanged(confirmListener.clickListener.holder.getLayoutPosition(), confirmListener.clickListener.adapter.getItemCount() - confirmListener.clickListener.holder.getLayoutPosition());
        } else {
            // With one message left, or none, the whole list is emptied and fully redrawn instead
            // of being removed by index.
            TeacherClassMessageListAdapter.getListForClear(confirmListener.clickListener.adapter).clear();
            confirmListener.clickListener.adapter.notifyDataSetChanged();
        }
    }
}
