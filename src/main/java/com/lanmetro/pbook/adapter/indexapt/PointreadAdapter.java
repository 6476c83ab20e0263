/*
 * Renders each Stepmodelinfo as a single circular image loaded from its model picture URL.
 */
package com.lanmetro.pbook.adapter.indexapt;

import android.content.Context;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;

import app.ui.holder.ViewHolder;

import java.util.List;

public class PointreadAdapter extends MyBaseAdapter<Stepmodelinfo>{
	public Context m_context;

	public PointreadAdapter(Context context, int layoutId, List<Stepmodelinfo> mDatas) {
		super(context, layoutId, mDatas);
		m_context = context;
	}

	@Override
	public void setConvert(ViewHolder holder, final Stepmodelinfo itemData) {
		// Nothing else from the item is bound, so the row is just the circular picture.
		holder.setImageUrlCircle(R.id.pointread_img, itemData.getModel_pic());
	}
}
