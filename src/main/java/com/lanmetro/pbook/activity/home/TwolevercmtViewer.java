/*
 * Holds the reply comments under one parent comment. setComments clears the container and adds one
 * TwolevercmtItem per comment, with 10dp margins at the sides and bottom. Tapping a reply sends
 * message 41 to the caller's handler, but only when the tapped reply belongs to the logged-in
 * member; the message carries a Papercmt of type "2" with the reply and parent ids.
 */
package com.lanmetro.pbook.activity.home;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.newspaper.CommentBean;
import com.lanmetro.pbook.bean.newspaper.Papercmt;

import app.radio.RadioService;

import app.util.AppCache;

import java.util.List;

/**
 * 二级评论容器
 */
public class TwolevercmtViewer extends LinearLayout {

	public LinearLayout container;
	private Context context;
	
	public TwolevercmtViewer(Context context) {
		super(context);
		this.context=context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.twolevelcmt_layout, this);
		this.container = findViewById(R.id.lay_model);
	}

	/**
	 * Converts dp to pixels, rounding to the nearest pixel: at density 1.5, 10dp gives 15.5 and is
	 * truncated to 15.
	 */
	private int dpToPx(int dp) {
		float val = (dp * context.getResources().getDisplayMetrics().density + 0.5f);
		return (int) val;
	}

	public void setComments(List<CommentBean> comments,
			final String parentCommentId, final Handler handler,
			RadioService player) {
		// The old rows are removed first, so repeated calls replace the list rather than appending
		// to it; a null list throws at the loop.
		this.container.removeAllViews();
		for (final CommentBean comment : comments) {
			TwolevercmtItem cmtView = new TwolevercmtItem(context);
			cmtView.bind(comment.getCustomer_name(), comment.getComment(),
					comment.getComment_voice(), handler, player);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(dpToPx(10), 0, dpToPx(10), dpToPx(10));
			cmtView.setLayoutParams(params);
			cmtView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The member is checked for null before its id is read, so logged-out users'
					// taps do nothing; the comment's own customer id must be non-null for the
					// equals call.
					if ((AppCache.getMember() != null)
							&& (comment.getCustomer_id().equals(AppCache
									.getMember().getCustomer_id()))) {
						Papercmt cmt = new Papercmt();
						cmt.setCmtType("2");
						cmt.setComment_id(comment.getComment_id());
						cmt.setParent_comment_id(parentCommentId);
						Message msg = new Message();
						msg.what = 41;
						msg.obj = cmt;
						handler.sendMessage(msg);
					}
				}
			});
			container.addView(cmtView);
		}
	}

	/**
	 * Inflates the same layout as the single-argument constructor, so container is ready before
	 * setComments is used.
	 */
	public TwolevercmtViewer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context=context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.twolevelcmt_layout, this);
		this.container = findViewById(R.id.lay_model);
	}
}
