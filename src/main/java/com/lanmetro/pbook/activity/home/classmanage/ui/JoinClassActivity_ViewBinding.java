/*
 * Connects JoinClassActivity's fields to views found under a root view and routes clicks to it.
 * The constructor looks up each id, casting to the field's type where needed. For back, help,
 * search and join it also keeps the view and sets a debouncing listener that calls onViewClicked,
 * which tells the four apart by id. unbind reverses this by clearing the activity's fields and the
 * listeners, and it may run only once.
 */
package com.lanmetro.pbook.activity.home.classmanage.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.MyGridView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class JoinClassActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses it to detect a second call.
     */
    private JoinClassActivity target;

    /**
     * Kept separately because unbind nulls the activity's fields before detaching listeners, so it
     * needs its own references to the clickable views.
     */
    private View ivBackView;
    private View ivNoInvitationCodeView;
    private View ivSearchView;
    private View tvJoinClassView;

    @UiThread
    public JoinClassActivity_ViewBinding(JoinClassActivity activity) {
        // Uses the window's decor view as root, so every id must be present in the content set by
        // setContentView before this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public JoinClassActivity_ViewBinding(final JoinClassActivity activity, View source) {
        this.target = activity;

        // findRequiredView throws an exception naming the field when the id is absent, so a layout
        // missing any of these views stops binding.
        activity.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a double tap does not run onViewClicked twice, for example firing two searches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_no_invitation_code, "field 'ivNoInvitationCode' and method 'onViewClicked'");
        activity.ivNoInvitationCode = Utils.castView(view, R.id.iv_no_invitation_code, "field 'ivNoInvitationCode'", ImageView.class);
        ivNoInvitationCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        // findRequiredViewAsType also checks the view's class and fails when the layout uses a
        // different type for this id.
        activity.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        activity.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        activity.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
        activity.tvClassContent = Utils.findRequiredViewAsType(source, R.id.tv_class_content, "field 'tvClassContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_join_class, "field 'tvJoinClass' and method 'onViewClicked'");
        activity.tvJoinClass = Utils.castView(view, R.id.tv_join_class, "field 'tvJoinClass'", TextView.class);
        tvJoinClassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        activity.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        activity.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", MyGridView.class);
        activity.slSearchResult = Utils.findRequiredViewAsType(source, R.id.sl_search_result, "field 'slSearchResult'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinClassActivity activity = this.target;
        // A second unbind throws, because target is cleared just below.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        activity.view = null;
        activity.ivBack = null;
        activity.ivNoInvitationCode = null;
        activity.et = null;
        activity.ivSearch = null;
        activity.tvClassName = null;
        activity.tvClassContent = null;
        activity.tvJoinClass = null;
        activity.tvDesc = null;
        activity.gv = null;
        activity.slSearchResult = null;

        // Detaching drops the anonymous listeners, each of which holds the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivNoInvitationCodeView.setOnClickListener(null);
        ivNoInvitationCodeView = null;
        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        tvJoinClassView.setOnClickListener(null);
        tvJoinClassView = null;
    }
}
