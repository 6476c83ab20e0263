/*
 * Lists homework entries as rounded cards tinted with each entry's own color, showing the author
 * photo and name, the view count with a 看过 suffix, the course name and the lesson name. updateView
 * refreshes only the view count of a row already on screen, so a changed count does not need a
 * full notifyDataSetChanged.
 */
package com.lanmetro.pbook.adapter.indexapt;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.home.FineHomeworkBean;

import app.ui.holder.ViewHolder;

import java.util.List;

public class FineHomeworkListAdapter extends MyBaseAdapter<FineHomeworkBean> {

	public FineHomeworkListAdapter(Context context, int textViewResourceId,
			List<FineHomeworkBean> objects) {
		super(context, textViewResourceId, objects);
	}

	/**
	 * 传入已显示的convertView，按position刷新该列表项的观看次数
	 * 
	 * @param convertView
	 * @param position
	 */
	public void updateView(View convertView, int position) {
		if (convertView == null) {
			return;
		}
		// Relies on the row's tag being a ViewHolder; position indexes list, so it must still be
		// in range.
		ViewHolder vHolder = (ViewHolder) convertView.getTag();
		vHolder.setCharSequence(R.id.watchnum, list.get(position)
				.getReview_times() + "看过");
	}

	@Override
	public void setConvert(ViewHolder viewHolder, FineHomeworkBean item) {
		// 设置背景色
		int colorGround = Color.parseColor(item.getColor());
		GradientDrawable myGrad = new GradientDrawable();
		myGrad.setColor(colorGround);
		myGrad.setCornerRadius(15);
		((RelativeLayout) viewHolder.findView(R.id.lay_context))
				.setBackgroundDrawable(myGrad);
		viewHolder.setImageUrl(R.id.authorpic, item.getCustomer_photo());
		viewHolder.setCharSequence(R.id.authorname,
				item.getCustomer_name());
		viewHolder.setCharSequence(R.id.watchnum, item.getReview_times()
				+ "看过");
		viewHolder.setCharSequence(R.id.workname, item.getCourse_name());
		viewHolder.setCharSequence(R.id.periodname, item.getLesson_name());
	}
}
