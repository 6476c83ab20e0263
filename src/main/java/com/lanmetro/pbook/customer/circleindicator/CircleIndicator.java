/*
 * Shows one dot per page of a ViewPager's adapter and fills the dot of the selected page.
 * setViewPager adds a page listener and draws once for the current page. Each later selection
 * rebuilds the whole row through showDots.
 */
package com.lanmetro.pbook.customer.circleindicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/** A row of page dots under a pager: one dot per page, the current page's dot filled. */
public class CircleIndicator extends LinearLayout {

    private ViewPager viewPager;

    public CircleIndicator(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDots(position);
            }
        });
        // The first draw happens here because onPageSelected fires only on later changes.
        showDots(pager.getCurrentItem());
    }

    private void showDots(int current) {
        removeAllViews();
        // If the pager has no adapter, the row stays empty.
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        // Dots are 8 dp. At density 2 that is 16 px, with an 8 px margin on each side, so each dot
        // takes 32 px across.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == current ? Color.rgb(0x2e, 0x7d, 0x32) : Color.LTGRAY);
            View v = new View(getContext());
            v.setBackground(dot);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(v, lp);
        }
    }
}
