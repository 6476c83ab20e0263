/*
 * Shows Periodlistinfo rows in a RecyclerView, each with an icon, name and description inflated
 * from item_period. setData swaps in a new list reference and redraws everything; until it is
 * called the count is zero and nothing binds.
 */
package com.lanmetro.pbook.activity.home.classmanage.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.course.Periodlistinfo;

import app.helpers.CommonUtils;

import java.util.List;

public class PeriodListSelectAdapter extends RecyclerView.Adapter<PeriodListSelectAdapter.PeriodViewHolder> {

    private Context context;
    private LayoutInflater inflater;

    /**
     * Held by reference, not copied; null until setData is called.
     */
    private List<Periodlistinfo> periodList;

    public PeriodListSelectAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(PeriodViewHolder holder, int position) {
        // position is always below getItemCount, so get stays in range; a null entry leaves the
        // recycled row showing its old content.
        Periodlistinfo periodlistinfo = periodList.get(position);
        if (periodlistinfo != null) {
            // 课时Icon
            if (!TextUtils.isEmpty(periodlistinfo.getPeriod_pic())) {
                CommonUtils.loadImageWithDefaults(context, holder.coverImage, periodlistinfo.getPeriod_pic(), -1);
            } else {
                // The placeholder is set explicitly so a recycled holder never keeps another row's
                // image.
                holder.coverImage.setImageResource(R.drawable.default_glide_circle);
            }

            // 课时名
            holder.nameText.setText(periodlistinfo.getPeriod_name());
            // 课时简介
            holder.descText.setText(periodlistinfo.getPeriod_desc());
            // 信息
            holder.infoText.setText("");
        }
    }

    @Override
    public int getItemCount() {
        if (periodList == null) {
            return 0;
        } else {
            return periodList.size();
        }
    }

    @Override
    public PeriodViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null parent, so the root layout parameters declared in item_period are
        // not applied.
        View itemView = inflater.inflate(R.layout.item_period, null);
        return new PeriodViewHolder(itemView);
    }


    public void setData(List<Periodlistinfo> dataList) {
        periodList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Looks up the four child views once per holder so binding does not search the view tree
     * again.
     */
    public class PeriodViewHolder extends RecyclerView.ViewHolder {
        public PeriodViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv);
            nameText = itemView.findViewById(R.id.tv_name);
            descText = itemView.findViewById(R.id.tv_desc);
            infoText = itemView.findViewById(R.id.tv_info);

        }

        public ImageView coverImage;

        public TextView nameText;
        public TextView descText;
        public TextView infoText;
    }

}
