package com.lanmetro.pbook.activity.home.classmanage.adapter;

import android.content.DialogInterface;

import com.lanmetro.pbook.bean.classmanage.TeacherDeleteTaskRequestBean;

import app.helpers.CommonUtils;

/**
 * 确定删除
 */
public class ConfirmDeleteTaskListener implements DialogInterface.OnClickListener {
    public final DeleteTaskClickListener clickListener;

    public ConfirmDeleteTaskListener(DeleteTaskClickListener clickListener) {
        this.clickListener = clickListener;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Closes the dialog before the request starts.
        dialog.dismiss();
        
        //删除网络
        TeacherDeleteTaskRequestBean requestBean = new TeacherDeleteTaskRequestBean();
        // Reads the row's own task, wherever the row stands now, for both the task id and the
        // leader id.
        requestBean.setTask_id(clickListener.task.getTask_id());
        requestBean.setLeader_id(clickListener.task.getLeader_id());
    
        // The list is updated only in DeleteTaskNetListener, after the request returns.
        CommonUtils.modelCache.request(requestBean, new DeleteTaskNetListener(this));
    }
}
