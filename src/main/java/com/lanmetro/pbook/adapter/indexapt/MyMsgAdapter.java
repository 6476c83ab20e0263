/*
 * Binds push messages to list rows: a shared circular app icon, the title, the elapsed time, a
 * message preview capped at 35 characters, an unread marker and a deletion check box whose look
 * follows the item's delete state. The icon bitmap is decoded and cropped once in the constructor
 * and reused for every row, so binding does no image decoding.
 */
package com.lanmetro.pbook.adapter.indexapt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.entity.LoginBackVo;
import com.lanmetro.pbook.entity.PushMessageBean;
import com.lanmetro.pbook.util.IGxtConstants;

import app.ui.holder.ViewHolder;

import app.util.DrawableUtil;
import app.util.AppCache;

import java.util.List;

public class MyMsgAdapter extends MyBaseAdapter<PushMessageBean> implements
        IGxtConstants {
    private LoginBackVo loginModel;
    private int resourceId;
    /**
     * Circular launcher icon built once per adapter instance and set on the icon view of every
     * row.
     */
    private Bitmap bitmap;

    public MyMsgAdapter(Context context, int resourceId,
                        List<PushMessageBean> list) {
        super(context, resourceId, list);
        loginModel = AppCache.getMember();
        this.resourceId = resourceId;
        bitmap = DrawableUtil.cropToCircle(BitmapFactory.decodeResource(
                ApplicationController.getInstance().getResources(),
                R.drawable.ic_launcher));
    }

    @Override
    public void setConvert(ViewHolder helper, PushMessageBean item) {
        // 进行图片转换
        ((ImageView) helper.findView(R.id.user_icon_message))
                .setImageBitmap(bitmap);
        // Delete state 0 hides the check box, 1 shows it unselected and 2 shows it selected. Any
        // other value leaves the reused view as it was.
        if (item.getDeletestaus() == 0) {
            ((ImageView) helper.findView(R.id.del_flag))
                    .setVisibility(View.GONE);
        }
        if (item.getDeletestaus() == 1) {
            ((ImageView) helper.findView(R.id.del_flag))
                    .setVisibility(View.VISIBLE);
            ((ImageView) helper.findView(R.id.del_flag))
                    .setImageResource(R.drawable.message_unselected);
        }
        if (item.getDeletestaus() == 2) {
            ((ImageView) helper.findView(R.id.del_flag))
                    .setVisibility(View.VISIBLE);
            ((ImageView) helper.findView(R.id.del_flag))
                    .setImageResource(R.drawable.message_selected);
        }

        helper.setCharSequence(R.id.user_title_message, item
                .getTitle());

        helper.setCharSequence(R.id.time_message, item
                .getElapsed_time());
        String content = item.getMessage();
        // Messages over 35 characters keep their first 35 plus "...", so a 40-character message
        // shows as 38 characters.
        if (item.getMessage().length() > 35) {
            content = item.getMessage().substring(0, 35) + "...";
        }
        // Only status "0" shows the unread marker; any other status hides it.
        if(item.getStatus().equals("0")){
        helper.findView(R.id.unreadmsg).setVisibility(View.VISIBLE);
        }else{
            helper.findView(R.id.unreadmsg).setVisibility(View.GONE);
        }
        helper.setCharSequence(R.id.title_message, content);
    }

}
