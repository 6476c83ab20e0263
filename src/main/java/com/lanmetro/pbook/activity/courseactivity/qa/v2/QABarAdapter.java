/*
 * Binds the bar markers of the v2 answer screen. Each QABarBean's selecType picks the size of the
 * item's background and image, and its resId drawable is loaded into the image with Glide. Errors
 * while binding an item are logged instead of thrown. selectedIndex is public state read by
 * QAActivity.setBarClickable, and nothing in this class changes it.
 */
package com.lanmetro.pbook.activity.courseactivity.qa.v2;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanmetro.pbook.ApplicationController;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.activity.qa.QABarBean;
import com.lanmetro.pbook.util.IGxtConstants;

import app.helpers.CommonUtils;

import java.util.List;

import com.bumptech.glide.Glide;

public class QABarAdapter extends BaseQuickAdapter<QABarBean, BaseViewHolder> implements IGxtConstants {

    public Activity activity;
    public int selectedIndex = 0;

    public QABarAdapter(@Nullable List<QABarBean> data) {
        super(R.layout.qa_bar_item, data);
    }

    @Override
    public void convert(BaseViewHolder holder, final QABarBean page) {

        try {

            RelativeLayout bgLay = holder.getView(R.id.bg_lay);
            ImageView pageImg = holder.getView(R.id.id_index_gallery_item_image);
                //选中项显示得更大
                if (page.selecType == 5) {
                    // selecType 5 gets the y68/y80 background and y50 image sizes; any other value
                    // gets the y58/y80 and y40 sizes.
                    setViewSize(bgLay, R.dimen.y68, R.dimen.y80);
                    setViewSize(pageImg, R.dimen.y50, R.dimen.y50);

                } else {
                    setViewSize(bgLay, R.dimen.y58, R.dimen.y80);
                    setViewSize(pageImg, R.dimen.y40, R.dimen.y40);
                }


                // resId is a drawable id such as the one QAResultActivity.getDrawableId returns.
                Glide.with(mContext).load(page.resId).into((ImageView) holder.getView(R.id.id_index_gallery_item_image));

        }catch (Exception ex){
            CommonUtils.logException(ex);
        }

    }

    /**
     * Takes the height before the width. It casts the existing layout params, so the view must sit
     * in a RelativeLayout, and it re-adds CENTER_IN_PARENT each time. Sizes come from the
     * application's resources.
     */
    public void setViewSize(View view,int heightId, int widthId) {
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        ApplicationController app = ApplicationController.getInstance();
        Resources r = app.getResources();
        int height = r.getDimensionPixelSize(heightId);
        linearParams.width = r.getDimensionPixelSize(widthId);
        linearParams.height = height;
        linearParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(linearParams);
    }
}
