/*
 * Binds activity rows: a circular small photo, the title, an address shortened for display, the
 * distance and two badges. Activities with a store id hide both badges; the others pick badges
 * from signup_status, activity_status and activity_type. If none of the status branches matches,
 * both badge views keep whatever visibility the recycled row had.
 */
package com.lanmetro.pbook.adapter.indexapt;

import android.content.Context;
import android.view.View;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.Activitys;

import app.ui.holder.ViewHolder;

import app.util2.StringUtil;

import java.util.List;

public class HuiLifeAdapter extends MyBaseAdapter<Activitys> {
    public HuiLifeAdapter(Context context, int textViewResourceId,
                          List<Activitys> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public void setConvert(ViewHolder viewHolder, Activitys item) {
        viewHolder.setImageUrlCircle(R.id.img_life_photo, item.getActivity_smallphoto());
        viewHolder.setCharSequence(R.id.text_life_title, item.getActivity_title());
        // An address of 18 or more characters keeps its first 13 and gets "... ." appended, e.g. a
        // 20-character address shows 13 characters then "... .". Shorter ones, including those of
        // 14 to 17 characters, only get " ." appended.
        if (StringUtil.isStringNotEmpty(item.getActivity_address()) && item.getActivity_address().length() >= 18) {
            viewHolder.setCharSequence(R.id.text_address, item.getActivity_address().substring(0, 13) + "... .");
        } else {
            viewHolder.setCharSequence(R.id.text_address, item.getActivity_address() != null ? item.getActivity_address() + " ." : "");
        }
        viewHolder.setCharSequence(R.id.text_distance, item.getSite_distance());

        if (item.getStore_id() != null) {// 商家发的活动
            viewHolder.findView(R.id.img_payed).setVisibility(View.GONE);
            viewHolder.findView(R.id.img_life_state).setVisibility(View.GONE);
        } else {
            // signup_status must not be null here. Status "3" shows the cancel badge and hides
            // img_payed.
            if (item.getSignup_status().equals("3")) {
                viewHolder.findView(R.id.img_life_state).setVisibility(View.VISIBLE);
                viewHolder.findView(R.id.img_life_state).setBackgroundResource(R.drawable.myactivity_list_cancel);
                viewHolder.findView(R.id.img_payed).setVisibility(View.GONE);
            } else if (item.getActivity_type() != null && item.getActivity_status().equals("1") && item.getSignup_status().equals("1") && item.getActivity_type().equals("2")) {
                viewHolder.findView(R.id.img_life_state).setVisibility(View.VISIBLE);
                viewHolder.findView(R.id.img_life_state).setBackgroundResource(R.drawable.myactivity_list_signed);
                viewHolder.findView(R.id.img_payed).setVisibility(View.GONE);
            } else if (item.getActivity_type() != null && item.getActivity_status().equals("1") && item.getSignup_status().equals("1") && item.getActivity_type().equals("3")) {
                viewHolder.findView(R.id.img_life_state).setVisibility(View.VISIBLE);
                viewHolder.findView(R.id.img_life_state).setBackgroundResource(R.drawable.myactivity_list_signed);
                viewHolder.findView(R.id.img_payed).setVisibility(View.VISIBLE);
            } else if (item.getActivity_type() != null && item.getActivity_status()
                    .equals("3")) {
                // Status "3" shows the end badge only when activity_type is non-null and no
                // earlier branch matched.
                viewHolder.findView(R.id.img_life_state).setVisibility(View.VISIBLE);
                viewHolder.findView(R.id.img_life_state).setBackgroundResource(R.drawable.myactivity_list_end);
                viewHolder.findView(R.id.img_payed).setVisibility(View.GONE);
            }

        }
    }
}
