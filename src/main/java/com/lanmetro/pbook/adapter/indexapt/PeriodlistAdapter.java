/*
 * Fills one list row per Periodlistinfo with its name, completion percentage, date interval and
 * description, and shows a lock icon for locked periods.
 */
package com.lanmetro.pbook.adapter.indexapt;

import android.content.Context;
import android.view.View;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.course.Periodlistinfo;

import app.ui.holder.ViewHolder;

import app.util2.StringUtil;

import java.util.List;

public class PeriodlistAdapter extends MyBaseAdapter<Periodlistinfo>{

    public PeriodlistAdapter(Context context, int layoutId, List<Periodlistinfo> mDatas) {
        super(context, layoutId, mDatas);
    }

    @Override
    public void setConvert(ViewHolder holder, final Periodlistinfo itemData) {
        holder.setCharSequence(R.id.pdlitem_info_name, itemData.getPeriod_name());
        // An empty percentage is shown as the placeholder "--,--%" instead of a blank cell.
        if (StringUtil.isStringEmpty(itemData.getPeriod_percent())) {
            holder.setCharSequence(R.id.pdl_info_finish, "--,--%");
        } else {
            holder.setCharSequence(R.id.pdl_info_finish, itemData.getPeriod_percent());
        }
        holder.setCharSequence(R.id.pdl_info_desttime, itemData.getPeriod_date_interval());
        holder.setCharSequence(R.id.pdlitem_info_desc, itemData.getPeriod_desc());
        // Only period_lock "1" shows the lock icon and every other value hides it; both branches
        // set visibility explicitly, so the icon always matches the current item.
        if (itemData.getPeriod_lock().equals("1")) {
            holder.findView(R.id.pdl_lock).setVisibility(View.VISIBLE);
        } else {
            holder.findView(R.id.pdl_lock).setVisibility(View.GONE);
        }
    }
}
