/*
 * Positive-button handler of the delete-comment dialog: it dismisses the dialog, builds a
 * DeleteCommentRequestBean carrying the clicked row's comment ID, and sends it through the shared
 * model cache.
 */
package com.lanmetro.pbook.activity.home.classmanage.adapter;

import android.content.DialogInterface;

import com.lanmetro.pbook.bean.classmanage.DeleteCommentRequestBean;

import app.helpers.CommonUtils;

/**
 * 确认删除的监听
 */
public class ConfirmDeleteListener implements DialogInterface.OnClickListener {

    public ConfirmDeleteListener(DeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public final DeleteClickListener clickListener;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
//        请求服务器删除评论
        DeleteCommentRequestBean requestBean = new DeleteCommentRequestBean();
        requestBean.setComment_id(clickListener.bean.getComment_id());
        // The reply arrives in DeleteResponseListener, which changes the list only when the result
        // code is "00".
        CommonUtils.modelCache.request(requestBean, new DeleteResponseListener(this));
    }
}
