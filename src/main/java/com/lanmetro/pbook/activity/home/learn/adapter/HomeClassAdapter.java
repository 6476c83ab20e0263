/*
 * Fills an AdapterView from a list of class entries, one item_home_class row per entry showing its
 * name and description on a coloured background. Rows are recycled through a ViewHolder stored in
 * the row's tag. Tapping a row opens ClassDetailActivity with that class's id, name and
 * description. The list is replaced only through setData, which also refreshes the view.
 */
package com.lanmetro.pbook.activity.home.learn.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.classmanage.ui.ClassDetailActivity;
import com.lanmetro.pbook.bean.classmanage.ClassHomeResultInfo;

import app.util2.ThrottledClickListener;

import java.util.List;

public class HomeClassAdapter extends BaseAdapter {

    private Context context;
    /**
     * Null until setData is called; getCount and getItem treat null as an empty list.
     */
    private List<ClassHomeResultInfo.ListBean> dataList;

    /**
     * Six row backgrounds, picked in turn by list position.
     */
    private int[] drawableArray = new int[]{
            R.drawable.bg_btn_radius_20px_a4d44d,
            R.drawable.bg_btn_radius_20px_ee883d,
            R.drawable.bg_btn_radius_20px_f6d052,
            R.drawable.bg_btn_radius_20px_5794f6,
            R.drawable.bg_btn_radius_20px_f16751,
            R.drawable.bg_btn_radius_20px_a97dfb
    };

    public HomeClassAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its child views looked up once, while a recycled row gets the
        // same holder back from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_class, parent, false);
            holder.baseLayout = convertView.findViewById(R.id.ll_base);
            holder.classNameView = convertView.findViewById(R.id.tv_class_name);
            holder.classDescView = convertView.findViewById(R.id.tv_class_desc);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();
        ClassHomeResultInfo.ListBean item = getItem(position);
        if (item != null) {
            holder.classNameView.setText(item.getClass_name());
            holder.classDescView.setText(item.getClass_desc());
        }
        // Backgrounds cycle through the six colours
        if (position > 5) {
            // Position 8, for example, picks index 8 % 6 = 2, the third drawable; positions 0 to 5
            // take the else branch and use their own index.
            holder.baseLayout.setBackgroundResource(drawableArray[position % 6]);
        } else {
            holder.baseLayout.setBackgroundResource(drawableArray[position]);
        }
        // A new listener replaces the old one on every bind, so a recycled row opens the class at
        // its current position.
        holder.baseLayout.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick() {
                Intent intent = new Intent(context, ClassDetailActivity.class);
                intent.putExtra("classId", item.getClass_id());
                intent.putExtra("className", item.getClass_name());
                intent.putExtra("classDesc", item.getClass_desc());
                intent.putExtra("source", "0");
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Keeps the caller's list by reference and redraws; passing null empties the view.
     */
    public void setData(List<ClassHomeResultInfo.ListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ClassHomeResultInfo.ListBean getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder {
        public TextView classNameView;
        public LinearLayout baseLayout;
        public TextView classDescView;
    }
}
