/*
 * Connects ClassMessageDetailActivity's annotated fields to views found by id under a root view
 * and sends back-button clicks to onViewClicked. unbind clears every field and that one listener,
 * and it throws if called a second time.
 */
package com.lanmetro.pbook.activity.home.classmanage.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.customer.RoundImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClassMessageDetailActivity_ViewBinding implements Unbinder {
    private ClassMessageDetailActivity target;

    private View viewIvBack;

    @UiThread
    public ClassMessageDetailActivity_ViewBinding(ClassMessageDetailActivity target) {
        // Uses the window's decor view as the search root, so setContentView must have run before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassMessageDetailActivity_ViewBinding(final ClassMessageDetailActivity target, View source) {
        this.target = target;

        View view;
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        // Throws when the id is missing, and the message names both the field and the click
        // method.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // Further clicks are ignored until the current one is handled, so a quick double tap calls
        // finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassMessageDetailActivity target = this.target;
        // The first call sets target to null, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvContent = null;
        target.view = null;
        target.ivBack = null;
        target.tvTitle = null;

        // The back button is the only view given a listener, so it is the only one detached.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
