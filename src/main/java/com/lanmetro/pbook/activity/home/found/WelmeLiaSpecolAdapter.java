/*
 * Fills one row of a special-column list through MyBaseAdapter. A row gets a cover image, a name,
 * a price line that also carries the order count, a description, and a status badge picked from
 * the order status alone. Labels come from string resources read through the stored context.
 * Errors while binding a row are logged and end that row's binding.
 */
package com.lanmetro.pbook.activity.home.found;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.activity.specol.SpecollistItemBean;
import com.lanmetro.pbook.util.IGxtConstants;

import app.ui.holder.ViewHolder;
import app.logging.Logger;

import java.util.List;

public class WelmeLiaSpecolAdapter extends MyBaseAdapter<SpecollistItemBean> implements IGxtConstants {

    public WelmeLiaSpecolAdapter(Context context, int layoutResId,
                                  List<SpecollistItemBean> data) {
        super(context, layoutResId, data);
        jjcontext = context;
    }

    /**
     * Set in the constructor and used only for getString calls during binding.
     */
    public Context jjcontext;

    @Override
    public void setConvert(ViewHolder holder, final SpecollistItemBean item) {
        try {
            holder.setImageUrlCrop(R.id.img, item.getSpecol_list_pic());
            holder.setCharSequence(R.id.title, item.getSpecol_name());
            // Price text, a bar, then the order count and its label: price text P with count 8
            // gives "P | 8 " plus the manorder string.
            holder.setCharSequence(R.id.age, item.getSpecol_price_desc() + " | " + item.getSpecol_order_count() + " " + jjcontext.getString(R.string.manorder));
            holder.setCharSequence(R.id.desc, item.getSpecol_desc());

            //--课程状态
            TextView starttool = holder.findView(R.id.studystatus);
            // Order status 1 or 3 always shows the learning label; unlike the course rows, there
            // is no finished state here.
            if (item.getSpecol_order_status().equals("1") || item.getSpecol_order_status().equals("3")) {
                starttool.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_style_shape);
                holder.findView(R.id.studystatus).setVisibility(View.VISIBLE);

                holder.setCharSequence(R.id.studystatus, jjcontext.getString(R.string.learningstudy));
            } else if (item.getSpecol_order_status().equals("0")) {
                starttool.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_waitpay_style_shape);
                holder.findView(R.id.studystatus).setVisibility(View.VISIBLE);

                holder.setCharSequence(R.id.studystatus, jjcontext.getString(R.string.waitingforpayment));
            } else if (item.getSpecol_order_status().equals("2")) {
                starttool.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_overtime_style_shape);
                holder.findView(R.id.studystatus).setVisibility(View.VISIBLE);

                holder.setCharSequence(R.id.studystatus, jjcontext.getString(R.string.expired));
            } else {
                // Any other order status hides the badge, and GONE also drops its space in the
                // row.
                holder.findView(R.id.studystatus).setVisibility(View.GONE);
            }

        } catch (Exception ex) {
            Logger.e(ex);
        }

    }
}
