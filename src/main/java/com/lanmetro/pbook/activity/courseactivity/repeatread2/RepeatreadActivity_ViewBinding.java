/*
 * Binds RepeatreadActivity's view fields from a source view and clears them again in unbind,
 * following the Unbinder pattern of the ButterKnife library. The one-argument constructor uses the
 * window's decor view as the source. Each required lookup fails with a message naming the field if
 * the view is absent or has the wrong type.
 */
package com.lanmetro.pbook.activity.courseactivity.repeatread2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmetro.pbook.R;

public class RepeatreadActivity_ViewBinding implements Unbinder {

    @UiThread
    public RepeatreadActivity_ViewBinding(RepeatreadActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    private RepeatreadActivity activity;
    /**
     * Kept so unbind can detach the click listener from left_img.
     */
    private View leftImgView;
    @UiThread
    public RepeatreadActivity_ViewBinding(RepeatreadActivity target, View source) {
        this.activity = target;
        View view;
        view = Utils.findRequiredView(source, R.id.left_img, "field 'leftImg' and method 'onViewClicked'");
        target.leftImg = Utils.castView(view, R.id.left_img, "field 'leftImg'", ImageView.class);
        leftImgView = view;
        // A debouncing listener routes left_img clicks to the activity's onViewClicked and drops
        // rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.otherchildimg = Utils.findRequiredViewAsType(source, R.id.otherchildimg, "field 'otherchildimg'", ImageView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // unbind may run once: the activity reference is nulled first so a second call throws,
        // then the fields and the listener are cleared so the views are no longer held.
        RepeatreadActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            target.leftImg = null;
            target.otherchildimg = null;
            target.recyclerView = null;
            target.refreshLayout = null;

            this.leftImgView.setOnClickListener((View.OnClickListener) null);
            this.leftImgView = null;
        }
    }
}
