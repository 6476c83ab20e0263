/*
 * Fills each grid cell by loading the HCBean's path into the img view through the holder's
 * circular image loader; no text or other state is bound.
 */
package com.lanmetro.pbook.adapter.indexapt;

import android.content.Context;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.course.homeworkrecord.HCBean;

import app.ui.holder.ViewHolder;

import java.util.List;

public class HomeworkRecordGridAdapter extends MyBaseAdapter<HCBean> {
    public HomeworkRecordGridAdapter(Context context, int textViewResourceId,
                                     List<HCBean> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public void setConvert(ViewHolder viewHolder, HCBean item) {
        viewHolder.setImageUrlCircle(R.id.img, item.getPath());
    }
}
