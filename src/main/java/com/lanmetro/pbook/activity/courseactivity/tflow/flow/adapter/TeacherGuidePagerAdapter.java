/*
 * Backs a ViewPager with a page count taken from an item list; a null list gives zero pages, and a
 * page is matched to its view by comparing the view with the object returned for that position.
 */
package com.lanmetro.pbook.activity.courseactivity.tflow.flow.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class TeacherGuidePagerAdapter extends PagerAdapter {

    private List<Object> items;
    private Context context;

    public TeacherGuidePagerAdapter(Context context, List<Object> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        if(items==null) return 0;
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view==object;
    }

    @NonNull
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        return container;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object object) {

        // Removes the page object from the pager's container, so any object handed back for a page
        // must be a View, or this cast throws.
        container.removeView((View) object);
    }
}
