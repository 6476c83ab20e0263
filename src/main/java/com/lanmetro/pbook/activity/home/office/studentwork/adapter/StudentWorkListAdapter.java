/*
 * Binds StudentWorkListInfo rows: the period picture, the course and period names, a type label,
 * the submit time, and up to three apple icons for a score. Only step types "11", "18" and "23"
 * get the e_fr label and a click that opens StudentWorkDetailActivity with the row's ids. Every
 * other type shows the unknown label and cannot be tapped. listType, set through setListType
 * before binding, decides whether the mark and the apples appear, and only the value "4" shows
 * them.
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
import com.lanmetro.pbook.activity.home.office.studentwork.ui.StudentWorkDetailActivity;
import com.lanmetro.pbook.bean.activity.office.result.StudentWorkListInfo;

import app.helpers.CommonUtils;

/**
 * @description: 作品列表
 */
public class StudentWorkListAdapter extends BaseQuickAdapter<StudentWorkListInfo, BaseViewHolder> {

    private Context context;
    /**
     * Compared only with "4" in convert. It stays null until setListType is called, which hides
     * the score display.
     */
    private String listType;

    public StudentWorkListAdapter(Context ctx) {
        super(R.layout.item_student_work_list, null);
        context = ctx;
    }

    // 绑定列表项数据
    @Override
    public void convert(BaseViewHolder helper, StudentWorkListInfo item) {
        CardView cv = helper.getView(R.id.cv);
        ImageView ivHeader = helper.getView(R.id.iv_header);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvDesc = helper.getView(R.id.tv_desc);
        TextView tvType = helper.getView(R.id.tv_type);
        TextView tvTime = helper.getView(R.id.tv_time);
        ImageView ivMark = helper.getView(R.id.iv_mark);
        ImageView ivApple1 = helper.getView(R.id.iv_apple1);
        ImageView ivApple2 = helper.getView(R.id.iv_apple2);
        ImageView ivApple3 = helper.getView(R.id.iv_apple3);
        View viewEmpty = helper.getView(R.id.view_empty);
        if (item != null) {
            if (TextUtils.isEmpty(item.getPeriod_pic())) {
                ivHeader.setImageResource(R.drawable.icon_default_header1);
            } else {
                CommonUtils.loadImageIfValid(context, ivHeader, item.getPeriod_pic(), R.drawable.icon_default_header1);
            }
            tvName.setText(item.getCourse_name());
            tvDesc.setText(item.getPeriod_name());
            if ("11".equals(item.getStep_type()) || "18".equals(item.getStep_type()) || "23".equals(item.getStep_type())) {
                tvType.setText(context.getString(R.string.e_fr));
                cv.setOnClickListener(v -> openDetail(item, v));
            } else {
                tvType.setText(context.getString(R.string.unknown));
                cv.setOnClickListener(null);
            }
            tvTime.setText(item.getCustomer_submit_date());
            // The score is the text after the first colon: "x:2" gives "2", and "x:2:y" also gives
            // "2". Without a colon the index is out of range, the exception is swallowed, and
            // score stays empty.
            String properties = item.getStep_properties_scores();
            String score = "";
            if (!TextUtils.isEmpty(properties)) {
                try {
                    score = item.getStep_properties_scores().split(":")[1];
                } catch (Exception ignored) {
                }
            }
            // A score of "2" shows the first two apples and keeps the third invisible. Any other
            // value, including an empty one, hides all three. INVISIBLE keeps the icons' space, so
            // rows stay aligned.
            if ("4".equals(listType)) {
                ivMark.setVisibility(View.VISIBLE);
                viewEmpty.setVisibility(View.VISIBLE);
                if ("1".equals(score)) {
                    ivApple1.setVisibility(View.VISIBLE);
                    ivApple2.setVisibility(View.INVISIBLE);
                    ivApple3.setVisibility(View.INVISIBLE);
                } else if ("2".equals(score)) {
                    ivApple1.setVisibility(View.VISIBLE);
                    ivApple2.setVisibility(View.VISIBLE);
                    ivApple3.setVisibility(View.INVISIBLE);
                } else if ("3".equals(score)) {
                    ivApple1.setVisibility(View.VISIBLE);
                    ivApple2.setVisibility(View.VISIBLE);
                    ivApple3.setVisibility(View.VISIBLE);
                } else {
                    ivApple1.setVisibility(View.INVISIBLE);
                    ivApple2.setVisibility(View.INVISIBLE);
                    ivApple3.setVisibility(View.INVISIBLE);
                }
            } else {
                // Outside type "4", the mark and the spacer are removed from the layout entirely.
                ivApple1.setVisibility(View.INVISIBLE);
                ivApple2.setVisibility(View.INVISIBLE);
                ivApple3.setVisibility(View.INVISIBLE);
                viewEmpty.setVisibility(View.GONE);
                ivMark.setVisibility(View.GONE);
            }
        }
    }

    private void openDetail(StudentWorkListInfo item, View v) {
        // The step type is passed along with the ids, so the detail screen receives the same type
        // that was checked in convert.
        Intent intent = new Intent(context, StudentWorkDetailActivity.class);
        intent.putExtra("hcId", item.getHc_id());
        intent.putExtra("stepId", item.getStep_id());
        intent.putExtra("stepType", item.getStep_type());
        intent.putExtra("courseId", item.getCourse_id());
        intent.putExtra("name", item.getCourse_name());
        intent.putExtra("studentId", item.getCustomer_id());
        context.startActivity(intent);
    }

    public void setListType(String type) {
        this.listType = type;
    }
}
