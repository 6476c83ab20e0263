/*
 * Binds one pickup-site record to a list row: circular thumbnail, name, address, distance and
 * shortened hours, a check mark for the default site, and a divider that is hidden on the last
 * row.
 */
package com.lanmetro.pbook.adapter.indexapt;

import android.content.Context;
import android.view.View;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.Sites;

import app.ui.holder.ViewHolder;

import java.util.List;

public class KinderGartenAdapter extends MyBaseAdapter<Sites> {

	public KinderGartenAdapter(Context context, int resourceId, List<Sites> list) {
		super(context, resourceId, list);
	}

	@Override
	public void setConvert(ViewHolder helper, Sites item) {
		helper.setImageUrlCircle(R.id.img_transfer_photo,
				item.getSite_smallphoto());
		helper.setCharSequence(R.id.text_tranfer_list_shop,
				item.getSite_name());
		
		// Only the exact string "1" marks the default site; INVISIBLE rather than GONE keeps the
		// mark's layout space reserved on the other rows.
		if ("1".equals(item.getDefault_site_status())) {
			helper.findView(R.id.img_tranfer_selected).setVisibility(View.VISIBLE);
		} else {
			helper.findView(R.id.img_tranfer_selected).setVisibility(View.INVISIBLE);
		}
		helper.setCharSequence(R.id.text_tranfer_address,
				item.getSite_address());
		helper.setCharSequence(R.id.text_transfer_distance,
				item.getSite_distance());
		
		String content = item.getTakebook_hours();
		// Hours longer than 12 characters are cut to the first 11 plus "...", so a 15-character
		// text becomes 14 characters; 12 or fewer stay whole.
		if(content.length() >12 ){
			content = content.substring(0,11)+"...";
		}
		helper.setCharSequence(R.id.text_transfer_time,
				content);
		// Only the final position drops the divider; every other row sets it visible explicitly
		// because row views are reused.
		if (helper.getPosition() == getCount() -1) {
			helper.findView(R.id.tranfer_list_item_endLines).setVisibility(View.GONE);
		} else {
			helper.findView(R.id.tranfer_list_item_endLines).setVisibility(View.VISIBLE);
		} 
	}

}
