/*
 * Fills one row of an article list from a NewspaperListBean. The row shows a round-cropped author
 * avatar, a cover picture with rounded corners, and a type label with padding and a gradient
 * background. Text fields show the title, description, view, favourite and comment counts, and
 * publish time. MyBaseAdapter inflates the layout id given to the constructor and calls setConvert
 * for each row. One Gradienter is created per adapter and reused for every row. An exception
 * during binding is logged, and any field after the failing step keeps what its recycled view last
 * showed.
 */
package com.lanmetro.pbook.activity.myactivity.mycollect;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.specol.specoldetails.SpecolTabLazyFragment;
import com.lanmetro.pbook.adapter.base.MyBaseAdapter;
import com.lanmetro.pbook.bean.data.NewspaperListBean;

import gradient.Gradienter;

import app.util.ActivityUtil;

import app.util2.StringUtil;

import app.ui.holder.ViewHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import app.logging.Logger;

import com.bumptech.glide.Glide;

import app.transform.CircleCropTransform;

public class NewspaperListAdapter extends MyBaseAdapter<NewspaperListBean> {
    public Context mContext;
    public Gradienter gradienter;

    public NewspaperListAdapter(Context context, int layoutId, List<NewspaperListBean> mList) {
        super(context, layoutId, mList);
        mContext = context;
        // Created once here rather than per row, so every label in the list is styled by the same
        // instance.
        gradienter = new Gradienter(mContext);
    }

    @Override
    public void setConvert(ViewHolder holder, NewspaperListBean list) {
        try {
            TextView classtxt = holder.findView(R.id.classtxt);
            TextView headname = holder.findView(R.id.headname);
            TextView title = holder.findView(R.id.desctitle);
            TextView desctitle2 = holder.findView(R.id.desctitle2);
            TextView looktxt = holder.findView(R.id.looktxt);
            TextView lovetxt = holder.findView(R.id.lovetxt);
            TextView cmttxt = holder.findView(R.id.cmttxt);
            TextView time = holder.findView(R.id.time);
            ImageView headimg = holder.findView(R.id.headimg);
            ImageView descimg = holder.findView(R.id.descimg);

            // The placeholder avatar shows while the image loads, and CircleCropTransform crops
            // the result to a circle.
            Glide.with(mContext)
                    .load(list.getPaper_author_pic())
                    .placeholder(R.drawable.rround_empty_avatar)
                    .transform(new CircleCropTransform(mContext))
                    .into(headimg);

            // RoundedCornersTransformation rounds all four corners with radius 10 and margin 0.
            Glide.with(mContext)
                    .load(list.getPaper_specol_list_pic())
                    .placeholder(R.drawable.empaybanner_bg)
                    .transform(new RoundedCornersTransformation(mContext, 10, 0, RoundedCornersTransformation.CornerType.ALL))
                    .into(descimg);

            classtxt.setText(list.getPaper_type_name());
            // 9dp is converted to pixels for the left and right padding, and intValue truncates.
            // At a density of 2 this gives 18.0, so 18 px.
            classtxt.setPadding(
                    Float.valueOf(ActivityUtil.dpToPx(mContext, 9.0F)).intValue(),
                    0,
                    Float.valueOf(ActivityUtil.dpToPx(mContext, 9.0F)).intValue(),
                    0
            );
            // The gradient is chosen from the label's own type name, so labels with the same type
            // look alike.
            gradienter.apply(classtxt, list.getPaper_type_name());
            headname.setText(list.getPaper_author());
            title.setText(list.getPaper_title());
            desctitle2.setText(list.getPaper_desc());
            looktxt.setText(list.getPaper_review_times());
            lovetxt.setText(list.getPaper_store_count());
            cmttxt.setText(list.getPaper_comment_count());
            // The publish date string must match "yyyy-MM-dd HH:mm:ss.SSS", milliseconds included.
            // The parsed result is passed to SpecolTabLazyFragment.formatTime with null as its
            // third argument.
            time.setText(SpecolTabLazyFragment.formatTime(
                    mContext,
                    StringUtil.parseDateWithPattern(list.getPaper_publish_date(), "yyyy-MM-dd HH:mm:ss.SSS"),
                    null
            ));
        } catch (Exception e) {
            Logger.e(e);
        }

    }
}
