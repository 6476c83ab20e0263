/*
 * Grid adapter for sub-sites that highlights the one whose name equals clickTemp. getView replaces
 * the base flow: after the empty setConvert it writes the sub-site name into categorised_item and
 * colors it white on the select color or black on the unselect color.
 */
package com.lanmetro.pbook.adapter.indexapt;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.data.SubSiteBean;

import app.ui.holder.ViewHolder;

import java.util.List;

public class ClassAdapter extends MyBaseAdapter<SubSiteBean> {
	private static boolean isfrist = true;
	// 选中颜色
	public final static int COLOR_SELECT = Color.parseColor("#ffffff");

	// 未选中颜色
	public final static int COLOR_NONE = Color.parseColor("#000000");
	/**
	 * Starts as "-1", so no cell is highlighted until setSeclection runs; matching is by name, so
	 * sub-sites with equal names highlight together.
	 */
	private String clickTemp = "-1";

	public ClassAdapter(Context context, int textViewResourceId,
			List<SubSiteBean> objects) {
		super(context, textViewResourceId, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = ViewHolder.obtain(getContext(), parent,
				resourceId, position, convertView);
		setConvert(viewHolder, getItem(position));
		TextView T = viewHolder.getItemView().findViewById(
				R.id.categorised_item);
		T.setText(getItem(position).getSub_site_name());
		// Both branches set the text and background color, which resets a recycled cell that was
		// last highlighted.
		if (clickTemp.equals(getItem(position).getSub_site_name())) {
			T.setTextColor(COLOR_SELECT);
			T.setBackgroundColor(getContext().getResources().getColor(
					R.color.class_select));
		} else {
			T.setTextColor(COLOR_NONE);

			T.setBackgroundColor(getContext().getResources().getColor(
					R.color.class_unselect));
		}
		return viewHolder.getItemView();
	}

	@Override
	public void setConvert(ViewHolder viewHolder, SubSiteBean item) {

	}

	// 选择之后
	public void setSeclection(String clickTemp) {
		// Does not redraw; callers follow it with notifyDataSetChanged.
		this.clickTemp = clickTemp;
	}

}
