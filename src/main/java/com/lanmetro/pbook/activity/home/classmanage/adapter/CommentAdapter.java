/*
 * Binds training comments as rows with avatar, author name, date, optional text, optional voice
 * player and a delete button. Each bind attaches a DeleteClickListener holding this adapter, the
 * item and its holder. That listener, ConfirmDeleteListener and DeleteResponseListener reach the
 * adapter's context and data list only through the static accessors here.
 */
package com.lanmetro.pbook.activity.home.classmanage.adapter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.classmanage.customer.WikiRadioBtn;
import com.lanmetro.pbook.bean.classmanage.TrainingCommentListItemBean;
import com.lanmetro.pbook.customer.RoundImageView;
import com.lanmetro.pbook.widget.audiov2.audiov2.AudioManager;

import app.helpers.CommonUtils;

import java.util.List;

public class CommentAdapter extends BaseQuickAdapter<TrainingCommentListItemBean, BaseViewHolder> {

    private Context context;
    private AudioManager audioManager;
    /**
     * Public and not set by the constructor; it is read each time a voice comment is bound, so it
     * must be assigned before rows are bound for the voice buttons to receive it.
     */
    public Handler handler;

    public CommentAdapter(Context context, AudioManager audioManager) {
        super(R.layout.item_comment, null);
        this.audioManager = audioManager;
        this.context = context;
    }

//    供删除相关监听访问
    public static Context getAdapterContext(CommentAdapter adapter) {
        return adapter.context;
    }

    /**
     * These three accessors all return the same data list held by the base adapter; callers remove
     * one entry or clear it, then notify the adapter themselves.
     */
    public static List itemsForRemove(CommentAdapter adapter) {
        return adapter.mData;
    }

    public static List itemsForRemoval(CommentAdapter adapter) {
        return adapter.mData;
    }

    public static List itemsForClear(CommentAdapter adapter) {
        return adapter.mData;
    }

    @Override
    public void convert(BaseViewHolder helper, TrainingCommentListItemBean item) {
        RoundImageView iv = helper.getView(R.id.iv);
        TextView userName = helper.getView(R.id.tv_user_name);
        TextView time = helper.getView(R.id.tv_time);
        TextView comment = helper.getView(R.id.tv_comment);
        WikiRadioBtn wikiRadioBtn = helper.getView(R.id.radio_btn);
        TextView delete = helper.getView(R.id.tv_delete);
        if (item != null) {
//            显示评论人头像
            if (!TextUtils.isEmpty(item.getCustomer_photo())) {
                CommonUtils.loadImageWithDefaults(context, iv, item.getCustomer_photo(), -1);
            } else {
                iv.setImageResource(R.drawable.default_glide_circle);
            }
            userName.setText(item.getCustomer_name());
            time.setText(item.getComment_date());
            // Text and voice each collapse with GONE when empty, so a comment can show text,
            // audio, both or neither.
            if (TextUtils.isEmpty(item.getComment())) {
                comment.setVisibility(View.GONE);
            } else {
                comment.setVisibility(View.VISIBLE);
                comment.setText(item.getComment());
            }

//            展示评论的音频信息
            if (TextUtils.isEmpty(item.getComment_voice())) {
                wikiRadioBtn.setVisibility(View.GONE);
            } else {
                wikiRadioBtn.setVisibility(View.VISIBLE);
                wikiRadioBtn.bind(item.getComment_voice(), handler, audioManager);
            }

//            显示删除按钮
            if (CommonUtils.appHelper.getCustomerId().equals(item.getCustomer_id())) {
                delete.setVisibility(View.VISIBLE);
            } else {
                delete.setVisibility(View.GONE);
            }
            delete.setOnClickListener(new DeleteClickListener(this, item, helper));
        }
    }
}
