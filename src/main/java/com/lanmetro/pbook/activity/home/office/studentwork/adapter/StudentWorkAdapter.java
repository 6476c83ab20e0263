/*
 * Binds one StudentWorkInfo per card: the avatar, the name, and the counts of finished and pending
 * items. Tapping a card opens StudentWorkListActivity for that student. classId comes from
 * setClassId and is only forwarded in the intent, so it must be set before a card is tapped;
 * otherwise the extra is null.
 */
package com.lanmetro.pbook.activity.home.office.studentwork.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.office.studentwork.ui.StudentWorkListActivity;
import com.lanmetro.pbook.bean.activity.office.result.StudentWorkInfo;

import app.helpers.CommonUtils;

/**
 * @description: 学生作品
 */
public class StudentWorkAdapter extends BaseQuickAdapter<StudentWorkInfo, BaseViewHolder> {

    private Context context;
    /**
     * Set from outside through setClassId. It is not used for binding, only passed to
     * StudentWorkListActivity.
     */
    private String classId;

    public StudentWorkAdapter(Context ctx) {
        super(R.layout.item_student_work, null);
        context = ctx;
    }

    // 绑定列表项数据
    @Override
    public void convert(BaseViewHolder helper, StudentWorkInfo item) {
        CardView cv = helper.getView(R.id.cv);
        ImageView ivHeader = helper.getView(R.id.iv_header);
        TextView tvStuName = helper.getView(R.id.tv_student_name);
        TextView tvCompleted = helper.getView(R.id.tv_completed);
        TextView tvPending = helper.getView(R.id.tv_pending_review);
        if (item != null) {
            // An empty photo URL shows the default header directly. Any other URL goes through
            // loadImageIfValid with the same default as the fallback.
            if (TextUtils.isEmpty(item.getCustomer_photo())) {
                ivHeader.setImageResource(R.drawable.icon_default_header1);
            } else {
                CommonUtils.loadImageIfValid(context, ivHeader, item.getCustomer_photo(), R.drawable.icon_default_header1);
            }
            tvStuName.setText(item.getCustomer_name());
            // For example, a finished count of 5 gives "已完成5條".
            tvCompleted.setText("已完成" + item.getFinished_num() + "條");
            tvPending.setText("待批改" + item.getPending_num() + "條");
            // The listener is set again on every bind, so a recycled card opens the item it
            // currently shows.
            cv.setOnClickListener(v -> openDetail(item, v));
        }
    }

    private void openDetail(StudentWorkInfo item, View v) {
        Intent intent = new Intent(context, StudentWorkListActivity.class);
        intent.putExtra("studentId", item.getCustomer_id());
        intent.putExtra("classId", classId);
        intent.putExtra("studentName", item.getCustomer_name());
        context.startActivity(intent);
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }
}
