/*
 * Fills a horizontal gallery with each book's cover, drawn through the circular loader, and its
 * title, with null values replaced by empty strings.
 */
package com.lanmetro.pbook.adapter.indexapt;

import android.content.Context;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.entity.LibraryInformation;

import app.ui.holder.ViewHolder;

import java.util.List;

public class HorizontalScrollViewAdapter extends
		MyBaseAdapter<LibraryInformation> {
	public HorizontalScrollViewAdapter(Context context,
			int textViewResourceId, List<LibraryInformation> objects) {
		super(context, textViewResourceId, objects);
	}

	@Override
	public void setConvert(ViewHolder viewHolder, LibraryInformation item) {
		viewHolder.setImageUrlCircle(R.id.id_index_gallery_item_image,
				item.getBook_photo() != null ? item.getBook_photo() : "");
		// Titles of 8 or more characters are cut to their first 7 plus "...", e.g. a 10-character
		// title shows 7 characters followed by "...".
		viewHolder.setCharSequence(R.id.id_index_gallery_item_text, item
				.getBook_title() != null ? (item.getBook_title().length() < 8 ? item
				.getBook_title() : item.getBook_title().substring(0, 7)+"...") : "");
	}
}
