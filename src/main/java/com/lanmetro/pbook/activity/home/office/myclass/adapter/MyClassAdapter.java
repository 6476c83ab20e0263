/*
 * Binds the teacher's class list. Each card shows the class name, the value of getUser_name with a
 * localized "unknown" fallback, and the member count, and opens MyClassDetailActivity on tap.
 */
package com.lanmetro.pbook.activity.home.office.myclass.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.office.myclass.ui.MyClassDetailActivity;
import com.lanmetro.pbook.bean.activity.office.result.MyClassInfo;

import app.util2.EncodeUtils;

public class MyClassAdapter extends BaseQuickAdapter<MyClassInfo, BaseViewHolder> {

    private final Context context;

    public MyClassAdapter(Context context) {
        super(R.layout.item_my_class, null);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, MyClassInfo item) {
        CardView cv = helper.getView(R.id.cv);
        TextView tvClassName = helper.getView(R.id.tv_class_name);
        TextView tvJgName = helper.getView(R.id.tv_jg_name);
        TextView tvCount = helper.getView(R.id.tv_count);
        if (item != null) {
            tvClassName.setText(item.getClass_name());
            tvJgName.setText(TextUtils.isEmpty(item.getUser_name()) ? context.getString(R.string.unknown) : item.getUser_name());
            // The count goes through EncodeUtils.toInt before printing, so "25" is shown as "25人".
            tvCount.setText(EncodeUtils.toInt(item.getCustomer_num()) + "人");
            cv.setOnClickListener(v -> {
                Intent intent = new Intent(context, MyClassDetailActivity.class);
                // The receiving activity reads these extras by key, so "classId" and "className"
                // must match the names it looks up.
                intent.putExtra("classId", item.getClass_id());
                intent.putExtra("className", item.getClass_name());
                context.startActivity(intent);
            });
        }
    }
}
