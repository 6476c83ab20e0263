/*
 * Shows each step property's codename along with a star rating parsed from its hotspot string; an
 * empty hotspot gives zero stars.
 */
package com.lanmetro.pbook.adapter.indexapt;

import android.content.Context;
import android.widget.RatingBar;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.course.homework.SteppropertylistBean;

import app.logging.Logger;
import app.ui.holder.ViewHolder;

import app.util2.StringUtil;

import java.util.List;

public class HomeworkRatingAdapter extends MyBaseAdapter<SteppropertylistBean> {
    public HomeworkRatingAdapter(Context context, int textViewResourceId,
                                 List<SteppropertylistBean> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public void setConvert(ViewHolder viewHolder, SteppropertylistBean item) {
        try {
            viewHolder.setCharSequence(R.id.name, item.getCodename());
            // e.g. hotspot "3.5" sets 3.5 stars. A non-numeric value throws NumberFormatException,
            // which the catch logs, so the rating keeps whatever value the recycled row had.
            if (StringUtil.isStringNotEmpty(item.getHotspot())) {
                RatingBar ratingBar = viewHolder.findView(R.id.ratingbar);
                ratingBar.setRating(Float.parseFloat(item.getHotspot()));
            } else {
                RatingBar ratingBar = viewHolder.findView(R.id.ratingbar);
                ratingBar.setRating(0);
            }
        } catch (Exception e) {
            Logger.e(e);
        }

    }
}
