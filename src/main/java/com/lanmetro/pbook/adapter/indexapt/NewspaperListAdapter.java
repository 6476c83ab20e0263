/*
 * Binds a mixed list in which each item is either an article row or a category header. An item
 * with no class info fills the article layout with picture, author, title and counts; otherwise
 * the brief category layout shows the type name and count. Both layouts live in one row view, and
 * each branch shows one and hides the other.
 */
package com.lanmetro.pbook.adapter.indexapt;

import android.content.Context;
import android.view.View;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.data.NewspaperListBean;

import app.ui.holder.ViewHolder;
import app.util2.EncodeUtils;

import java.util.List;

public class NewspaperListAdapter extends MyBaseAdapter<NewspaperListBean> {

	public NewspaperListAdapter(Context context, int resourceId, List<NewspaperListBean> list) {
		super(context, resourceId, list);
	}

	@Override
	public void setConvert(ViewHolder helper, NewspaperListBean item) {

		if(item.getClassinfo()==null){

			helper.setVisible(R.id.lay_list, View.VISIBLE);
			helper.setVisible(R.id.lay_brief, View.GONE);

			helper.setImageUrlWithSize(R.id.img_transfer_photo, item.getPaper_list_pic(), 15);
			helper.setCharSequence(R.id.info_author, item.getPaper_author());
			helper.setCharSequence(R.id.paper_title, item.getPaper_title()+" .");
			// Review and comment counts that convert to more than 999 show "999+", so "1500"
			// becomes "999+", while "999" shows the original string unchanged.
			helper.setCharSequence(R.id.info_talk_homepage,
					EncodeUtils.toInt(item.getPaper_review_times()) > 999 ? "999+" : item.getPaper_review_times());
			helper.setCharSequence(R.id.info_collect_homepage,
					EncodeUtils.toInt(item.getPaper_comment_count()) > 999 ? "999+" : item.getPaper_comment_count());
		}else {
			helper.setVisible(R.id.lay_list, View.GONE);
			helper.setVisible(R.id.lay_brief, View.VISIBLE);
			helper.setCharSequence(R.id.info_name_brief, item.getClassinfo().getPaper_type_name());
			// The category count is shown with the "篇" suffix appended directly, such as "12篇".
			helper.setCharSequence(R.id.info_count_brief, item.getClassinfo().getPaper_type_count()+"篇");

		}

	}

}
