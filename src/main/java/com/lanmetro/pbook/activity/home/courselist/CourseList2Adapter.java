/*
 * Binds course records to rows of a recycler list built on BaseQuickAdapter, with one item layout
 * for every row. Each row gets a cover image, a title, a price and age line, a description,
 * purchase and comment counts, and a status badge. The badge's look and text come from the order
 * status and, for bought courses, from the course status. The first few rows also get a staggered
 * start to their load animation. The caller supplies the context and the backing list at
 * construction.
 */
package com.lanmetro.pbook.activity.home.courselist;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.home.CourseBean;
import com.lanmetro.pbook.util.IGxtConstants;

import app.helpers.CommonUtils;

import java.util.List;

public class CourseList2Adapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> implements IGxtConstants {

    /**
     * Stored from the constructor, but binding below uses the base class's mContext instead.
     */
    public Context context;

    //--构造器-注入
    public CourseList2Adapter(Context context, List<CourseBean> data) {
        // Every row inflates this same layout, so each view id used in convert must exist in it.
        super(R.layout.homev4_listitem_hotcourse_layout, data);
        this.context = context;
    }

    //--动画相关
    @Override
    public void startAnim(Animator anim, int index) {
        super.startAnim(anim, index);

        //--前几项依次延迟动画
        int numAnim = 5;
        // Rows 0 to 4 start 0, 30, 60, 90 and 120 ms late. Rows from 5 on get no added delay here.
        if (index < numAnim) {
            anim.setStartDelay(index * 30); //每项延迟 30 毫秒
        }
    }

    @Override
    //--绑定视图
    public void convert(BaseViewHolder helper, CourseBean item) {
        // Any exception here is logged and the row stays partly bound. A null order status hides
        // the badge.
        try {
            //--列表图片
            CommonUtils.loadImageWithDefaults(mContext, ((ImageView) helper.getView(R.id.img)), item.getCourse_list_pic());

            //--列表项数据：标题、描述
            helper.setText(R.id.title, item.getCourse_name());
            // Price text and age range joined by a comma: price "P" with range "R" gives "P,R".
            helper.setText(R.id.age, item.getCourse_price_desc() + "," + item.getCourse_age_range());
            helper.setText(R.id.desc, item.getCourse_desc());
            helper.setText(R.id.buynum, item.getCourse_order_count() + " 人购买");
            helper.setText(R.id.cmtnum, item.getCourse_comment_count() + " 条评论");

            //--课程状态
            TextView starttool = helper.getView(R.id.studystatus);
            // Order status 1 or 3 counts as bought. The badge text then depends on course status,
            // where only "1" gives the finished label.
            if ("1".equals(item.getCourse_order_status()) || "3".equals(item.getCourse_order_status())) {
                starttool.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_style_shape);
                helper.getView(R.id.studystatus).setVisibility(View.VISIBLE);

                if (item.getCourse_status().equals("1")) {
                    helper.setText(R.id.studystatus, "完成学习");
                } else {
                    helper.setText(R.id.studystatus, "正在学习");
                }
            } else if ("0".equals(item.getCourse_order_status())) {
                starttool.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_waitpay_style_shape);
                helper.getView(R.id.studystatus).setVisibility(View.VISIBLE);

                helper.setText(R.id.studystatus, "待支付");
            } else if ("2".equals(item.getCourse_order_status())) {
                starttool.setBackgroundResource(R.drawable.homev4_item_addcoursebtn_overtime_style_shape);
                helper.getView(R.id.studystatus).setVisibility(View.VISIBLE);

                helper.setText(R.id.studystatus, "已过期");
            } else {
                // Order status values outside 0 to 3 hide the badge, and GONE also frees its space
                // in the row.
                helper.getView(R.id.studystatus).setVisibility(View.GONE);
            }


        } catch (Exception e) {
            CommonUtils.logException(e);
        }

    }
}
