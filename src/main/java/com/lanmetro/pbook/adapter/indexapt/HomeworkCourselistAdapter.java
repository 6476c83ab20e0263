/*
 * Shows each homework class bean's name field in the row's course_name text view; nothing else in
 * the row layout is set here.
 */
package com.lanmetro.pbook.adapter.indexapt;

import android.content.Context;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.course.homeworkperiodlist.MyhomeworkClassBean;

import app.ui.holder.ViewHolder;

import java.util.List;

public class HomeworkCourselistAdapter extends MyBaseAdapter<MyhomeworkClassBean> {
	public HomeworkCourselistAdapter(Context context, int textViewResourceId,
									 List<MyhomeworkClassBean> objects) {
		super(context, textViewResourceId, objects);
	}

	@Override
	public void setConvert(ViewHolder viewHolder, MyhomeworkClassBean item) {
		viewHolder.setCharSequence(R.id.course_name, item.name);
	}
}
