/*
 * Binds each word to a cell of the layout passed in, whose views R.id.tv and R.id.iv receive the
 * word name and picture. The picture is loaded through CommonUtils.loadImage with the adapter's
 * context.
 */
package com.lanmetro.pbook.activity.dictionary.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.activity.dictionary.IndividualWordInfo;

import app.helpers.CommonUtils;

/** The words of a catalogue in a grid: the word's picture and its name. */
public class IndividualWordListAdapter extends BaseQuickAdapter<IndividualWordInfo, BaseViewHolder> {

    public IndividualWordListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, IndividualWordInfo item) {
        holder.setText(R.id.tv, item.getWord_name());
        ImageView image = holder.getView(R.id.iv);
        CommonUtils.loadImage(mContext, image, item.getWord_pic(), R.drawable.dictionary_catalog);
    }
}
