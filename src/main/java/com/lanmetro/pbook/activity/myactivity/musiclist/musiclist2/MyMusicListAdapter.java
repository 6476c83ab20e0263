/*
 * Renders a two-level list of course headers (type 1) and song rows (type 2), and the constructor
 * maps each type to its own layout. convert picks a binder by the holder's view type. Any
 * exception, such as an item that is not the CourseItem or StepItem that row type expects, is
 * logged and not rethrown, so the row keeps whatever its recycled views last showed.
 */
package com.lanmetro.pbook.activity.myactivity.musiclist.musiclist2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanmetro.pbook.R;

import app.helpers.CommonUtils;

import java.util.List;

import ui.tree.ListItem;

import course.CourseItem;
import course.StepItem;

public class MyMusicListAdapter extends BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> {

	public String playingId = "";

	public MyMusicListAdapter(List<ListItem> items) {
		super(items);
		addItemType(1, R.layout.item_mymusiclist_v2_title);
		addItemType(2, R.layout.item_mymusiclist_v2_song);
	}

	@Override
	public void convert(BaseViewHolder holder, ListItem item) {
		try {
			// Only types 1 and 2 are handled, and any other view type is left unbound.
			int itemViewType = holder.getItemViewType();
			switch (itemViewType) {
				case 1:
					bindTitle(holder, item);
					break;
				case 2:
					bindSong(holder, item);
					break;
			}
		} catch (Exception e) {
			CommonUtils.logException(e);
		}
	}

	private void bindTitle(BaseViewHolder holder, ListItem item) {
		CourseItem courseItem = ((CourseItem) item);

		ImageView lockTypeImg = holder.getView(R.id.mml_status);
		// The fj_lay area is hidden for a course whose isEmpty flag is set and shown for every
		// other course.
		holder.getView(R.id.fj_lay).setVisibility(courseItem.isEmpty ? View.GONE : View.VISIBLE);
		// The status icon follows the header's collapsed flag, with one drawable for collapsed and
		// another for expanded.
		if (courseItem.getInfo().isCollapsed()) {
			lockTypeImg.setImageResource(R.drawable.mml_close);
		} else {
			lockTypeImg.setImageResource(R.drawable.mml_open);
		}

		TextView title = holder.getView(R.id.title);
		title.setText(courseItem.getInfo().getTitle());

		TextView songnumTv = holder.getView(R.id.songnum);
		songnumTv.setText(courseItem.getInfo().getCountText());
	}

	private void bindSong(BaseViewHolder holder, ListItem item) {
		StepItem mListItem = (StepItem) item;

		TextView singtitle = holder.getView(R.id.singtitle);
		singtitle.setText(mListItem.getStepName());

		ImageView singimg = holder.getView(R.id.singimg);
		// mContext comes from the base adapter, and the step picture loads through the shared
		// defaults in CommonUtils.
		CommonUtils.loadImageWithDefaults(mContext, singimg, mListItem.getStepPic());
	}
}
