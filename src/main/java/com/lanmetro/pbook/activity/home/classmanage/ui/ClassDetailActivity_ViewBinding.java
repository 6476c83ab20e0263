/*
 * Connects ClassDetailActivity's annotated fields to views found by id under a root view and
 * routes clicks on the back and leave buttons to onViewClicked. unbind clears those fields and
 * removes both click listeners, and it can run only once.
 */
package com.lanmetro.pbook.activity.home.classmanage.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.lanmetro.pbook.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClassDetailActivity_ViewBinding implements Unbinder {
    private ClassDetailActivity target;

    private View viewIvBack;
    private View viewIvOperate;

    /**
     * Searches the window's decor view, so the activity's content view must already be set.
     */
    @UiThread
    public ClassDetailActivity_ViewBinding(ClassDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassDetailActivity_ViewBinding(final ClassDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent, and the message names this field and
        // method.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Kept so unbind can still remove the listener after the target's fields are cleared.
        viewIvBack = view;
        // The debouncing listener ignores further clicks until the current one is handled, so one
        // quick double tap does not finish or open the dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_operate, "field 'ivOperate' and method 'onViewClicked'");
        target.ivOperate = Utils.castView(view, R.id.iv_operate, "field 'ivOperate'", ImageView.class);
        viewIvOperate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'tl'", TabLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassDetailActivity target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.ivOperate = null;
        target.view = null;
        target.tvName = null;
        target.tvContent = null;
        target.tl = null;
        target.rv = null;
        target.refreshLayout = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvOperate.setOnClickListener(null);
        viewIvOperate = null;
    }
}
