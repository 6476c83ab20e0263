/*
 * Binds a newspaper category row with its article count, its name and its picture, which is loaded
 * through the holder's sized image loader with the value 10.
 */
package com.lanmetro.pbook.adapter.indexapt;

import android.content.Context;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.Paperclassinfo;

import app.ui.holder.ViewHolder;

import java.util.List;

public class NewspaperClassifyAdapter extends MyBaseAdapter<Paperclassinfo> {

	public NewspaperClassifyAdapter(Context context, int resourceId, List<Paperclassinfo> list) {
		super(context, resourceId, list);
	}

	@Override
	public void setConvert(ViewHolder helper, Paperclassinfo item) {
		helper.setCharSequence(R.id.info_count, item.getPaper_type_count());
		helper.setCharSequence(R.id.info_name, item.getPaper_type_name());
		helper.setImageUrlWithSize(R.id.img_life_photo, item.getPaper_type_pic(), 10);
	}

}
