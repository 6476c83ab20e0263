/*
 * Click handler for a comment's delete button that asks for confirmation before deleting. It
 * carries the adapter, the comment bean and the row's holder, which ConfirmDeleteListener and
 * DeleteResponseListener read later to send the request and remove the row.
 */
package com.lanmetro.pbook.activity.home.classmanage.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.classmanage.TrainingCommentListItemBean;

import app.helpers.CommonUtils;
import app.dialog.AlertDialogBuilder;

public class DeleteClickListener implements View.OnClickListener {
    public final CommentAdapter adapter;
    public final TrainingCommentListItemBean bean;
    public final BaseViewHolder holder;
    public DeleteClickListener(CommentAdapter adapter, TrainingCommentListItemBean bean, BaseViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Only the comment's author gets the dialog; a tap from anyone else does nothing.
        if (CommonUtils.appHelper.getCustomerId().equals(bean.getCustomer_id())) {
            AlertDialogBuilder.DialogBuilder builder = new AlertDialogBuilder.DialogBuilder(CommentAdapter.getAdapterContext(adapter));
            builder.setTitle(R.string.prompt);
            builder.setMessage(R.string.delete_hint);
            builder.setPositiveButton(R.string.confirm, new ConfirmDeleteListener(this));
            builder.setNegativeButton(R.string.cancel, new CancelDeleteListener(this));
            builder.create().show();
        }
    }
}
