/*
 * Binds each Sites entry to a row with photo, name, address, distance and shortened business
 * hours. It also marks the default site and hides the divider under the last row.
 */
package com.lanmetro.pbook.adapter.indexapt;

import android.content.Context;
import android.view.View;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.Sites;

import app.ui.holder.ViewHolder;

import java.util.List;

public class TransferAdapter extends MyBaseAdapter<Sites> {

	public TransferAdapter(Context context, int layoutId, List<Sites> mDatas) {
		super(context, layoutId, mDatas);
	}

	@Override
	public void setConvert(ViewHolder holder, final Sites itemData) {
		holder.setImageUrlCircle(R.id.img_transfer_photo,
				itemData.getSite_smallphoto());
		holder.setCharSequence(R.id.text_tranfer_list_shop,
				itemData.getSite_name());
		// Constant-first equals lets a null status simply hide the mark, and INVISIBLE keeps the
		// mark's space.
		if ("1".equals(itemData.getDefault_site_status())) {
			holder.findView(R.id.img_tranfer_selected).setVisibility(View.VISIBLE);
		} else {
			holder.findView(R.id.img_tranfer_selected).setVisibility(View.INVISIBLE);
		}
		holder.setCharSequence(R.id.text_tranfer_address,
				itemData.getSite_address());
		holder.setCharSequence(R.id.text_transfer_distance,
				itemData.getSite_distance());
		// Hours over 12 characters become the first 11 plus "...", so 15 characters show as 14,
		// while exactly 12 show whole.
		holder.setCharSequence(
				R.id.text_transfer_time,
				itemData.getBusiness_hours().length() > 12 ? itemData
						.getBusiness_hours()
						.substring(0, 11)
						+ "..."
						: itemData.getBusiness_hours());
		// Compares the holder's position with getCount() so that only the final row drops its
		// divider.
		if (holder.getPosition() == getCount() - 1) {
			holder.findView(R.id.tranfer_list_item_endLines).setVisibility(
					View.GONE);
		} else {
			holder.findView(R.id.tranfer_list_item_endLines).setVisibility(
					View.VISIBLE);
		}
	}

}
