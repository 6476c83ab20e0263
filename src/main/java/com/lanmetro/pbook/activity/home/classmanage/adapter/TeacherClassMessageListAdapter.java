/*
 * Binds class messages into rows of a BaseQuickAdapter list for the teacher side and wires three
 * actions on each row. Tapping the row opens the message detail, the modify icon opens the publish
 * editor in modify mode, and the delete icon gets a MessageDeleteClickListener holding this
 * adapter and the row holder. The static accessors give those delete classes the adapter's context
 * and its backing list mData. DeleteMessageNetListener later shrinks or clears that list after a
 * delete succeeds.
 */
package com.lanmetro.pbook.activity.home.classmanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.classmanage.ui.ClassMessageDetailActivity;
import com.lanmetro.pbook.activity.home.classmanage.ui.MessagePublishEditActivity;
import com.lanmetro.pbook.bean.classmanage.ClassMessageListResultInfo;
import com.lanmetro.pbook.customer.RoundImageView;

import app.helpers.CommonUtils;

import java.util.List;

/**
 * 教师端-消息
 */
public class TeacherClassMessageListAdapter extends BaseQuickAdapter<ClassMessageListResultInfo.ListBean, BaseViewHolder> {
    
    private Context context;
    private Gson gson;
    
    public TeacherClassMessageListAdapter(Context context) {
        // Null is passed as the initial data, so rows appear only after data is later set on the
        // base adapter.
        super(R.layout.item_teacher_message_list, null);
        this.context = context;
        this.gson = new Gson();
    }
    
    public static Context getContext(TeacherClassMessageListAdapter adapter) {
        return adapter.context;
    }
    
    /**
     * All five static list accessors return the same mData list, so a removal or clear through any
     * one of them changes what the adapter and the others see.
     */
    public static List<ClassMessageListResultInfo.ListBean> getListForMessageId(TeacherClassMessageListAdapter adapter) {
        return adapter.mData;
    }
    
    public static List<ClassMessageListResultInfo.ListBean> getListForLeaderId(TeacherClassMessageListAdapter adapter) {
        return adapter.mData;
    }
    
    public static List<ClassMessageListResultInfo.ListBean> getListForSize(TeacherClassMessageListAdapter adapter) {
        return adapter.mData;
    }
    
    public static List<ClassMessageListResultInfo.ListBean> getListForRemoval(TeacherClassMessageListAdapter adapter) {
        return adapter.mData;
    }
    
    public static List<ClassMessageListResultInfo.ListBean> getListForClear(TeacherClassMessageListAdapter adapter) {
        return adapter.mData;
    }
    
    @Override
    public void convert(BaseViewHolder holder, ClassMessageListResultInfo.ListBean item) {
        
        LinearLayout baseLayout = holder.getView(R.id.ll_base);
        RoundImageView ivHead = holder.getView(R.id.iv);
        TextView tvName = holder.getView(R.id.tv_name);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvContent = holder.getView(R.id.tv_content);
        ImageView ivDelete = holder.getView(R.id.iv_delete);
        ImageView ivModify = holder.getView(R.id.iv_modify);
        
        // A null item sets nothing, so the row keeps the texts, image and listeners left by its
        // previous bind.
        if (item != null) {
            
            //姓名
            tvName.setText(item.getLeader_name());
            //时间
            tvTime.setText(item.getSend_date());
            //头像
            if (!TextUtils.isEmpty(item.getLeader_photo())) {
                // A non-empty photo address is loaded through CommonUtils. An empty or null one
                // shows the bundled default drawable, which also replaces any image left from a
                // recycled row.
                CommonUtils.loadImageWithDefaults(context, ivHead, item.getLeader_photo(), -1);
            } else {
                ivHead.setImageResource(R.drawable.default_glide_load3);
            }
            
            //内容
            tvContent.setText(item.getMessage_name());
            
            //删除
            ivDelete.setOnClickListener(new MessageDeleteClickListener(this, holder));
            
            //详情
            baseLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener reads the item captured at this bind, so the ids sent belong to
                    // the message shown when the row was last bound.
                    Intent intent = new Intent(context, ClassMessageDetailActivity.class);
                    intent.putExtra("classId", item.getClass_id());
                    intent.putExtra("messageId", item.getMessage_id());
                    context.startActivity(intent);
                }
            });
            
            //修改
            ivModify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MessagePublishEditActivity.class);
                    intent.putExtra("classId", item.getClass_id());
                    intent.putExtra("leaderId", item.getLeader_id());
                    intent.putExtra("messageId", item.getMessage_id());
                    // isModify is sent as the string "1", not as a boolean, so it has to be read
                    // back as a string extra.
                    intent.putExtra("isModify", "1");
                    context.startActivity(intent);
                }
            });
            
        }
    }
}
