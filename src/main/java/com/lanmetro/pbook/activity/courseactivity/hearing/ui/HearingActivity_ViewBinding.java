/*
 * Connects HearingActivity's annotated fields to views in its layout and routes close-button taps
 * to onViewClicked. The constructor looks up each view by id under the given root, throwing if one
 * is missing or of the wrong type. unbind clears the fields and the click listener so the activity
 * no longer holds them.
 */
package com.lanmetro.pbook.activity.courseactivity.hearing.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.NoScrollViewPager;

public class HearingActivity_ViewBinding implements Unbinder {
    private HearingActivity target;

    private View viewIvClose;

    @UiThread
    public HearingActivity_ViewBinding(HearingActivity target) {
        // With no explicit root, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HearingActivity_ViewBinding(final HearingActivity target, View source) {
        this.target = target;

        View view;
        target.tvPageNumber = Utils.findRequiredViewAsType(source, R.id.tv_page_number, "field 'tvPageNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewIvClose = view;
        // DebouncingOnClickListener collapses taps arriving in quick succession into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HearingActivity target = this.target;
        // A second unbind throws, since the first already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPageNumber = null;
        target.ivClose = null;
        target.vp = null;

        // The close button is kept in its own field so its listener can still be removed after the
        // activity's field is nulled.
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
