/*
 * Confirm button of the message delete dialog: it closes the dialog, then asks the server to
 * delete the message of the row that the shared click listener was built for.
 */
package com.lanmetro.pbook.activity.home.classmanage.adapter;

import android.content.DialogInterface;

import com.lanmetro.pbook.bean.classmanage.TeacherDeleteMessageRequestBean;

import app.helpers.CommonUtils;

public class MessageConfirmDeleteListener implements DialogInterface.OnClickListener {
    public final MessageDeleteClickListener clickListener;

    public MessageConfirmDeleteListener(MessageDeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        
        //删除网络
        TeacherDeleteMessageRequestBean requestBean = new TeacherDeleteMessageRequestBean();
        // Message and leader ids both come from the entry at the holder's adapter position at the
        // moment confirm is pressed, and DeleteMessageNetListener handles the server's answer.
        requestBean.setMessage_id(TeacherClassMessageListAdapter.getListForMessageId(clickListener.adapter).get(clickListener.holder.getAdapterPosition()).getMessage_id());
        requestBean.setLeader_id(TeacherClassMessageListAdapter.getListForLeaderId(clickListener.adapter).get(clickListener.holder.getAdapterPosition()).getLeader_id());
        
        CommonUtils.modelCache.request(requestBean, new DeleteMessageNetListener(this));
    }
    
}
