/*
 * Binds each PushMessageBean to a row: replier avatar, name, extended message and elapsed time, a
 * three-state deletion flag, an unread marker, and a preview of the original item. That preview is
 * a photo, a text, or a deleted notice when neither exists. setConvert reads only the item and the
 * stored Context.
 */
package com.lanmetro.pbook.adapter.indexapt;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.entity.PushMessageBean;
import com.lanmetro.pbook.util.IGxtConstants;

import app.ui.holder.ViewHolder;

import app.util.DrawableUtil;

import app.util2.StringUtil;

import java.util.List;

public class NoticeMsgAdapter extends MyBaseAdapter<PushMessageBean> implements IGxtConstants{
	/**
	 * Used only to look up the deleted-message string.
	 */
	public Context mContext;

	public NoticeMsgAdapter(Context context, int layoutId, List<PushMessageBean> mDatas) {
		super(context, layoutId, mDatas);
		mContext = context;
	}

	@Override
	public void setConvert(ViewHolder holder, final PushMessageBean itemData) {
		DrawableUtil.displayAvatarFallback(((ImageView)holder.findView(R.id.img)), itemData.getReplay_customer_photo());
		holder.setCharSequence(R.id.text1, itemData.getReplay_customer_name());
		holder.setCharSequence(R.id.text2, itemData.getExtend_message());
		holder.setCharSequence(R.id.text3, itemData.getElapsed_time());

        // Reset to black on every bind because the fallback branch below greys this same view, and
        // a holder bound there earlier would otherwise keep grey text.
        int messageTv = Color.parseColor("#000000");
        ((TextView)holder.findView(R.id.text2)).setTextColor(messageTv);

		// 0 hides the flag, 1 shows the unselected image and 2 the selected one; other values
		// leave the view unchanged.
		if(itemData.getDeletestaus() == 0) {
			((ImageView)holder.findView(R.id.del_flag)).setVisibility(View.GONE);
		}
		if(itemData.getDeletestaus() == 1) {
			((ImageView)holder.findView(R.id.del_flag)).setVisibility(View.VISIBLE);
			((ImageView)holder.findView(R.id.del_flag)).setImageResource(R.drawable.message_unselected);
		}
		if(itemData.getDeletestaus() == 2) {
			((ImageView)holder.findView(R.id.del_flag)).setVisibility(View.VISIBLE);
			((ImageView)holder.findView(R.id.del_flag)).setImageResource(R.drawable.message_selected);
		}
		

		// Status "0" shows the unread marker, and any other value hides it.
		if(itemData.getStatus().equals("0")) {
			holder.findView(R.id.unreadmsg).setVisibility(View.VISIBLE);
		} else {
			holder.findView(R.id.unreadmsg).setVisibility(View.GONE);
		}
		// A non-empty origin photo wins over an origin message, and the row is shown as deleted
		// only when both are empty.
		if(StringUtil.isStringNotEmpty(itemData.getExtend_origin_photo())) {
			holder.findView(R.id.text4).setVisibility(View.GONE);
			holder.findView(R.id.img2).setVisibility(View.VISIBLE);
			holder.findView(R.id.text1).setVisibility(View.VISIBLE);
			holder.findView(R.id.text3).setVisibility(View.VISIBLE);
			holder.setImageUrlCircle(R.id.img2, itemData.getExtend_origin_photo());
		} else if(StringUtil.isStringNotEmpty(itemData.getExtend_origin_message())) {
			holder.findView(R.id.text4).setVisibility(View.VISIBLE);
			holder.findView(R.id.img2).setVisibility(View.GONE);
			holder.findView(R.id.text1).setVisibility(View.VISIBLE);
			holder.findView(R.id.text3).setVisibility(View.VISIBLE);
			holder.setCharSequence(R.id.text4, itemData.getExtend_origin_message());
		} else {
			holder.findView(R.id.text4).setVisibility(View.GONE);
			// INVISIBLE, unlike GONE, keeps the name's layout space while hiding it.
			holder.findView(R.id.text1).setVisibility(View.INVISIBLE);
			holder.findView(R.id.text3).setVisibility(View.GONE);
			holder.findView(R.id.img2).setVisibility(View.GONE);
            // Overwrites the message set at the top with the deleted string in grey.
            int signTv = Color.parseColor("#8d8d8d");
            ((TextView)holder.findView(R.id.text2)).setText(mContext.getString(R.string.msgdelete));
            ((TextView)holder.findView(R.id.text2)).setTextColor(signTv);
			holder.setCharSequence(R.id.text4, mContext.getString(R.string.msgdelete));
		}
	}
}
