/*
 * Binds each CourseClassBean to a row by loading its codepic into the img view through the
 * holder's crop loader and showing its codename as the row's info text.
 */
package com.lanmetro.pbook.adapter.indexapt;

import android.content.Context;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.course.CourseClassBean;

import app.ui.holder.ViewHolder;

import java.util.List;

public class CourseClassAdapter extends MyBaseAdapter<CourseClassBean> {

    public CourseClassAdapter(Context context, int textViewResourceId,
                              List<CourseClassBean> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public void setConvert(ViewHolder viewHolder, CourseClassBean item) {
        viewHolder.setImageUrlCrop(R.id.img, item.getCodepic());
        viewHolder.setCharSequence(R.id.info, item.getCodename());
    }
}
