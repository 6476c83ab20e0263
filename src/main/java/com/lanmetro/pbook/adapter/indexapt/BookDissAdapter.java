/*
 * Binds one Comment per row: the commenter's photo URL goes to the icon view, and the name, date
 * and comment text go to three text views, using the same view ids as the activity-comment rows.
 */
package com.lanmetro.pbook.adapter.indexapt;

import android.content.Context;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.Comment;

import app.ui.holder.ViewHolder;

import java.util.List;

public class BookDissAdapter extends MyBaseAdapter<Comment> {

    public BookDissAdapter(Context context, int textViewResourceId,
                           List<Comment> objects) {
        super(context, textViewResourceId, objects);
    }

    /**
     * Values pass through unchanged; any formatting or null handling is left to the holder.
     */
    @Override
    public void setConvert(ViewHolder viewHolder, Comment item) {
        viewHolder.setImageUrl(R.id.borrow_dissIcon, item.getCustomer_photo());
        viewHolder.setCharSequence(R.id.book_diss_user, item.getCustomer_name());
        viewHolder.setCharSequence(R.id.book_diss_time, item.getComment_date());
        viewHolder.setCharSequence(R.id.book_diss_content, item.getComment());
    }
}
