/*
 * Handles the server reply to a delete-comment request and updates the comment list through the
 * chain of listener references back to CommentAdapter. A missing or wrongly typed response shows
 * the error message, a "00" result code removes the row and confirms with a toast, and any other
 * code shows the server's message.
 */
package com.lanmetro.pbook.activity.home.classmanage.adapter;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.Response;
import com.lanmetro.pbook.bean.activity.netaskans.NetErrorBean;
import com.lanmetro.pbook.bean.classmanage.CommonResultBean;
import com.lanmetro.pbook.controller.netinfo.netaskans2.INetinfo2Listener;

import app.widget.ToastUtil;

public class DeleteResponseListener implements INetinfo2Listener {

    public DeleteResponseListener(ConfirmDeleteListener confirmDeleteListener) {
        this.confirmListener = confirmDeleteListener;
    }

    public final ConfirmDeleteListener confirmListener;

    @Override
    public void onAfterNet(String intentName, Response response, NetErrorBean error, Object obj) {
        // When the error is also null, the toast text is the empty string.
        if (response == null || !(response instanceof CommonResultBean)) {
            ToastUtil.show(CommentAdapter.getAdapterContext(confirmListener.clickListener.adapter), error == null ? "" : error.msg);
            return;
        }
        CommonResultBean result = (CommonResultBean) response;
        // With more than one item, the data index is the holder's layout position minus one: a row
        // at layout position 3 removes data entry 2, then that position and every later one are
        // notified for rebinding. With one item or none, the list is cleared and fully refreshed.
        if ("00".equals(result.getRlt_code())) {
            if (CommentAdapter.itemsForRemove(confirmListener.clickListener.adapter).size() > 1) {
                CommentAdapter.itemsForRemoval(confirmListener.clickListener.adapter).remove(confirmListener.clickListener.holder.getLayoutPosition() - 1);
                confirmListener.clickListener.adapter.notifyItemRemoved(confirmListener.clickListener.holder.getLayoutPosition());
                confirmListener.clickListener.adapter.notifyItemRangeChanged(confirmListener.clickListener.holder.getLayoutPosition(), confirmListener.clickListener.adapter.getItemCount() - confirmListener.clickListener.holder.getLayoutPosition());
            } else {
                CommentAdapter.itemsForClear(confirmListener.clickListener.adapter).clear();
                confirmListener.clickListener.adapter.notifyDataSetChanged();
            }
            ToastUtil.show(CommentAdapter.getAdapterContext(confirmListener.clickListener.adapter), CommentAdapter.getAdapterContext(confirmListener.clickListener.adapter).getString(R.string.successfully_deleted));
        } else {
            ToastUtil.show(CommentAdapter.getAdapterContext(confirmListener.clickListener.adapter), result.getRlt_msg());
        }
    }
}
