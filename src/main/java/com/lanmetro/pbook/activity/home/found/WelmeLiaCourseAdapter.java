/*
 * Fills one row of a course list through the project's MyBaseAdapter and its ViewHolder. A row
 * gets a cover image, a name, a price with age range, a description, purchase and comment counts,
 * and a status badge. Labels come from string resources read through the stored context. The
 * badge's style and text follow the order status and, for bought courses, the course status. Any
 * failure while filling a row is logged and stops the rest of that row.
 */
package com.lanmetro.pbook.activity.home.found;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.home.CourseBean;
import com.lanmetro.pbook.util.IGxtConstants;

import app.ui.holder.ViewHolder;
import app.logging.Logger;

import java.util.List;

public class WelmeLiaCourseAdapter extends MyBaseAdapter<CourseBean> implements IGxtConstants {

    public WelmeLiaCourseAdapter(Context context, int layoutResId,
                                  List<CourseBean> data) {
        super(context, layoutResId, data);
        // Kept so that getString can be called while binding rows.
        jjcontext = context;
    }

    public Context jjcontext;

    @Override
    public void setConvert(ViewHolder holder, final CourseBean item) {
        try {
            holder.setImageUrlCrop(R.id.img, item.getCourse_list_pic());
            holder.setCharSequence(R.id.title, item.getCourse_name());
            holder.setCharSequence(R.id.age, item.getCourse_price_desc() + "," + item.getCourse_age_range());
            holder.setCharSequence(R.id.desc, item.getCourse_desc());
            // The count, two spaces, then the localized label; a count of 12 gives "12" followed
            // by two spaces and the manorder string.
            holder.setCharSequence(R.id.buynum, item.getCourse_order_count() + "  " + jjcontext.getString(R.string.manorder));
            holder.setCharSequence(R.id.cmtnum, item.getCourse_comment_count() + "  " + jjcontext.getString(R.string.mancomment));

            //--课程状态：0待支付，1和3已购买，2已过期
            TextView starttool = holder.findView(R.id.studystatus);
            // Each shown branch sets both background and visibility, so a recycled row does not
            // keep an earlier item's badge look.
            if (item.getCourse_order_status().equals("1") || item.getCourse_order_status().equals("3")) {
                starttool.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_style_shape);
                holder.findView(R.id.studystatus).setVisibility(View.VISIBLE);

                // Only course status "1" gets the finished label; any other value shows the
                // learning label.
                if (item.getCourse_status().equals("1")) {
                    holder.setCharSequence(R.id.studystatus, jjcontext.getString(R.string.finishedstudy));
                } else {
                    holder.setCharSequence(R.id.studystatus, jjcontext.getString(R.string.learningstudy));
                }
            } else if (item.getCourse_order_status().equals("0")) {
                starttool.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_waitpay_style_shape);
                holder.findView(R.id.studystatus).setVisibility(View.VISIBLE);

                holder.setCharSequence(R.id.studystatus, jjcontext.getString(R.string.waitingforpayment));
            } else if (item.getCourse_order_status().equals("2")) {
                starttool.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_overtime_style_shape);
                holder.findView(R.id.studystatus).setVisibility(View.VISIBLE);

                holder.setCharSequence(R.id.studystatus, jjcontext.getString(R.string.expired));
            } else {
                // Order status values other than 0 to 3 hide the badge and free its space in the
                // row.
                holder.findView(R.id.studystatus).setVisibility(View.GONE);
            }

        } catch (Exception ex) {
            Logger.e(ex);
        }

    }
}
