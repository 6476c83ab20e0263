/*
 * Connects MessagePublishEditActivity's fields to views under a root view and sends back and
 * publish clicks to its onViewClicked through debouncing listeners. Views are looked up by id and
 * type-checked; unbind clears the fields and listeners and throws if called twice.
 */
package com.lanmetro.pbook.activity.home.classmanage.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lanmetro.pbook.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MessagePublishEditActivity_ViewBinding implements Unbinder {
    private MessagePublishEditActivity target;

    private View ivBackView;
    private View tvPublishView;

    @UiThread
    public MessagePublishEditActivity_ViewBinding(MessagePublishEditActivity activity) {
        // Binds against the window's decor view.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MessagePublishEditActivity_ViewBinding(final MessagePublishEditActivity activity, View source) {
        this.target = activity;

        // A missing id or a view of the wrong type makes the lookup throw an exception naming the
        // field.
        activity.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
        activity.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        tvPublishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        // The title EditText is bound to the tv_message_name id, not to an id matching its field
        // name.
        activity.etTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_name, "field 'etTitle'", EditText.class);
        activity.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessagePublishEditActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        activity.view = null;
        activity.ivBack = null;
        activity.tvTitle = null;
        activity.tvPublish = null;
        activity.etTitle = null;
        activity.et = null;

        // The listener-holding views are kept in their own fields because the activity's copies
        // were nulled above.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvPublishView.setOnClickListener(null);
        tvPublishView = null;
    }
}
