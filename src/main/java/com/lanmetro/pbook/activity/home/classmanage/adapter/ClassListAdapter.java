/*
 * Shows classes as rows of name and description and routes a tap to one of two detail screens.
 * setTeacherId and setSource are read inside the click handler, not at bind time, so calling them
 * later changes where already bound rows lead. With no teacher ID the tap opens
 * ClassDetailActivity with the class ID, name, description and source; with one it opens
 * TeacherClassDetailActivity with the teacher ID as leaderId plus the class ID and name.
 */
package com.lanmetro.pbook.activity.home.classmanage.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.classmanage.ui.ClassDetailActivity;
import com.lanmetro.pbook.activity.home.classmanage.ui.TeacherClassDetailActivity;
import com.lanmetro.pbook.bean.classmanage.ClassHomeResultInfo;

public class ClassListAdapter extends BaseQuickAdapter<ClassHomeResultInfo.ListBean, BaseViewHolder> {

    private Context context;
    /**
     * Null until setTeacherId is called; whether it is empty picks the detail screen.
     */
    private String teacherId;
    /**
     * Forwarded only to ClassDetailActivity as the "source" extra, and may be null.
     */
    private String source;

    public ClassListAdapter(Context ctx) {
        super(R.layout.item_class_list, null);
        this.context = ctx;
    }

    @Override
    public void convert(BaseViewHolder helper, ClassHomeResultInfo.ListBean item) {
        LinearLayout allLayout = helper.getView(R.id.ll_base);
        TextView name = helper.getView(R.id.tv_name);
        TextView content = helper.getView(R.id.tv_content);
        TextView money = helper.getView(R.id.tv_money);

        // A null item binds nothing, so the row keeps the texts and listener from whatever item it
        // showed before.
        if (item != null) {
            name.setText(item.getClass_name());
            content.setText(item.getClass_desc());
            allLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // TextUtils.isEmpty treats null and "" alike, so both open the plain class
                    // detail screen.
                    if (TextUtils.isEmpty(teacherId)) {
                        //                    打开班级详情界面
                        Intent classDetailIntent = new Intent(context, ClassDetailActivity.class);
                        classDetailIntent.putExtra("classId", item.getClass_id());
                        classDetailIntent.putExtra("className", item.getClass_name());
                        classDetailIntent.putExtra("classDesc", item.getClass_desc());
                        classDetailIntent.putExtra("source", source);
                        context.startActivity(classDetailIntent);
                    } else {
                        Intent teacherClassDetailIntent = new Intent(context, TeacherClassDetailActivity.class);
                        teacherClassDetailIntent.putExtra("leaderId", teacherId);
                        teacherClassDetailIntent.putExtra("classId", item.getClass_id());
                        teacherClassDetailIntent.putExtra("className", item.getClass_name());
                        context.startActivity(teacherClassDetailIntent);
                    }
                }
            });
        }
    }

    public void setTeacherId(String id) {
        teacherId = id;
    }

    public void setSource(String value) {
        source = value;
    }
}
