/*
 * Pages through Stepmodelinfo texts, building one ScrollTextView per page in instantiateItem and
 * removing it in destroyItem. The returned view is itself the page key, so isViewFromObject
 * compares identity. A null list gives zero pages.
 */
package com.lanmetro.pbook.activity.home.office.studentwork.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lanmetro.pbook.activity.home.office.studentwork.ui.ScrollTextView;
import com.lanmetro.pbook.bean.course.Stepmodelinfo;

import java.util.List;

/**
 * @description: 滚动文本适配器
 */
public class TextPagerAdapter extends PagerAdapter {

    private Context context;
    private List<Stepmodelinfo> stepModels;

    public TextPagerAdapter(Context ctx, List<Stepmodelinfo> models) {
        context = ctx;
        stepModels = models;
    }

    @Override
    public int getCount() {
        return stepModels == null ? 0 : stepModels.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // position stays below getCount, so get is in range. A null entry shows as an empty page
        // instead of failing.
        Stepmodelinfo model = stepModels.get(position);
        ScrollTextView stv = new ScrollTextView(context);
        stv.setText(model == null ? "" : model.getModel_text());
        container.addView(stv);
        return stv;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
