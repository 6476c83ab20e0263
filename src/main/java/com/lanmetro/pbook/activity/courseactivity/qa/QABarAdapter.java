/*
 * Binds each QABarBean in a list row by loading its resId image with Glide into the row's image
 * view, scaled to a fixed 40 dp square.
 */
package com.lanmetro.pbook.activity.courseactivity.qa;

import android.content.Context;
import android.widget.ImageView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.activity.qa.QABarBean;
import com.lanmetro.pbook.util.IGxtConstants;

import app.ui.holder.ViewHolder;

import java.util.List;

import com.bumptech.glide.Glide;

import static app.util.ActivityUtil.dpToPx;

public class QABarAdapter extends MyBaseAdapter<QABarBean> implements IGxtConstants {

	public Context mContext;
	
	public int curIndex = 0;
	
	public QABarAdapter(Context context, int mItemLayoutId, List<QABarBean> mDatas) {
		super(context, mItemLayoutId, mDatas);
		mContext=context;
	}

	@Override
	public void setConvert(ViewHolder helper, final QABarBean item) {
		// Converts 40 dp to pixels and truncates to int; at density 2.0 this is 80, used for both
		// width and height.
		int imgDp=Float.valueOf(dpToPx(mContext,40)).intValue();
    	ImageView imgView=(ImageView) helper.findView(R.id.id_index_gallery_item_image);
    	// The override makes Glide decode at that pixel size, so each row gets a small square
    	// bitmap.
    	Glide.with(mContext).load(item.resId).override(imgDp,imgDp).into(imgView);
	}
}
