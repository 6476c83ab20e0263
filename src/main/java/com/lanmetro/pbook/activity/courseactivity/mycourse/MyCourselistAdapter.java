/*
 * Fills each course row from a Mycourselist2ItemBean: cover image, name, a progress bar parsed
 * from the percent string, a start or continue caption with the period name, and a status badge.
 * The badge follows course_order_status: "1" or "3" shows finished or learning by course_status,
 * "0" shows awaiting payment, "2" shows expired, and any other value hides it. Any exception while
 * binding is logged, and the row falls back to no progress bar, empty caption and no badge.
 */
package com.lanmetro.pbook.activity.courseactivity.mycourse;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.course.mycourselist2.Mycourselist2ItemBean;
import com.lanmetro.pbook.util.IGxtConstants;

import app.helpers.CommonUtils;

import java.util.List;

public class MyCourselistAdapter extends BaseQuickAdapter<Mycourselist2ItemBean, BaseViewHolder> implements IGxtConstants {

    /**
     * Used for string lookups; image loading uses the base adapter's mContext instead.
     */
    public Context context;

    public MyCourselistAdapter(Context context, List<Mycourselist2ItemBean> data) {
        // The base adapter inflates this layout for each row and calls convert to fill it.
        super(R.layout.item_home5paper_context, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, final Mycourselist2ItemBean item) {

        try {
            RelativeLayout unlear = helper.getView(R.id.unlearnlay);
            // Rows are recycled, so each branch below sets image, text and visibility explicitly
            // to avoid showing values left from a previous item.
            unlear.setVisibility(View.GONE);
            RelativeLayout learn = helper.getView(R.id.learnlay);
            learn.setVisibility(View.VISIBLE);
            SeekBar pro = helper.getView(R.id.seek_progroess);
            final TextView finish = helper.getView(R.id.txt5);
            final TextView txt = helper.getView(R.id.txt);
            final ImageView img = helper.getView(R.id.img);

            if (CommonUtils.hasText(item.getCourse_square_pic())) {
                CommonUtils.loadImageWithDefaults(mContext, img, item.getCourse_square_pic());
            } else {
                img.setImageDrawable(null);
            }
            if (CommonUtils.hasText(item.getCourse_name())) {
                txt.setText(item.getCourse_name());
            } else {
                txt.setText("");
            }

            if (CommonUtils.hasText(item.getPercent())) {
                pro.setVisibility(View.VISIBLE);
                pro.setPadding(0, 0, 0, 0);
                pro.setMax(100);
                // "45.50%" becomes 45.5 and then progress 45; a non-numeric percent throws into
                // the catch block.
                double percent = Double.valueOf(item.getPercent().replace("%", ""));
                pro.setProgress((int) percent);
                // The secondary track is always full, as a backdrop behind the real progress.
                pro.setSecondaryProgress(100);

                // Only the exact string "0.00%" shows the start caption; "0%" or "12.00%" shows
                // the continue caption.
                if (item.getPercent().equals("0.00%")) {
                    finish.setText(context.getString(R.string.home_course_startstudy) + ":  " + item.getPeriod_name());
                } else {
                    finish.setText(context.getString(R.string.home_course_continuestudy) + ":  " + item.getPeriod_name());
                }

            } else {
                pro.setVisibility(View.GONE);
                finish.setText("");
            }

            TextView studystat = helper.getView(R.id.studystatus);
            // A null order status throws here and is handled by the catch block, which hides the
            // badge.
            if (item.getCourse_order_status().equals("1") || item.getCourse_order_status().equals("3")) {
                studystat.setVisibility(View.VISIBLE);
                studystat.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_style_shape);
                helper.getView(R.id.studystatus).setVisibility(View.VISIBLE);

                if (item.getCourse_status().equals("1")) {
                    studystat.setText(context.getString(R.string.finishedstudy));
                    // For a finished course this replaces the start or continue caption set above.
                    finish.setText("Great.You've done all the courses.");
                } else {
                    studystat.setText(context.getString(R.string.learningstudy));
                }

            } else {
                if (item.getCourse_order_status().equals("0")) {
                    studystat.setVisibility(View.VISIBLE);
                    studystat.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_waitpay_style_shape);
                    helper.getView(R.id.studystatus).setVisibility(View.VISIBLE);
                    studystat.setText(context.getString(R.string.waitingforpayment));
                } else if (item.getCourse_order_status().equals("2")) {
                    studystat.setVisibility(View.VISIBLE);
                    studystat.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_overtime_style_shape);
                    helper.getView(R.id.studystatus).setVisibility(View.VISIBLE);
                    studystat.setText(context.getString(R.string.expired));

                } else {
                    // Unknown statuses hide the badge and clear the caption, even if a percent was
                    // set above.
                    helper.getView(R.id.studystatus).setVisibility(View.GONE);
                    finish.setText("");
                }
            }

        } catch (Exception e) {
            // Falls back to a neutral row so a bad item does not show partly bound values.
            CommonUtils.logException(e);
            helper.getView(R.id.seek_progroess).setVisibility(View.GONE);
            ((TextView) helper.getView(R.id.txt5)).setText("");
            helper.getView(R.id.studystatus).setVisibility(View.GONE);
        }
    }
}
