/*
 * Binds activity_list_common into the root plus nine typed view fields: back and right images, an
 * empty-state layout, a SwipeRefreshLayout, a RecyclerView, three texts and a divider. inflate
 * creates the view and passes it to bind. bind checks the ids in a fixed nested order and calls
 * the private constructor only when all of them are found. A missing id throws a
 * NullPointerException naming it, and a root that is not a LinearLayout fails the final cast, so
 * every field is set on any returned instance.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

/**
 * 通用列表界面的布局绑定类
 */
public final class ActivityListCommonBinding implements ViewBinding {
    /**
     * Only reachable through getRoot; it is the view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView rightButton;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView rightText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View divider;

    /**
     * Private so that instances come only from bind, after every argument has been null-checked.
     */
    private ActivityListCommonBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView backButton,
                                      @NonNull ImageView rightButton, @NonNull LinearLayout emptyLayout,
                                      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
                                      @NonNull TextView hintText, @NonNull TextView rightText,
                                      @NonNull TextView titleText, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.rightButton = rightButton;
        this.emptyLayout = emptyLayout;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.hintText = hintText;
        this.rightText = rightText;
        this.titleText = titleText;
        this.divider = divider;
    }

    @NonNull
    public static ActivityListCommonBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.iv_back;
        ImageView backButton = rootView.findViewById(id);
        if (backButton != null) {
            id = R.id.iv_right;
            ImageView rightButton = rootView.findViewById(id);
            if (rightButton != null) {
                id = R.id.ll_empty;
                LinearLayout emptyLayout = rootView.findViewById(id);
                if (emptyLayout != null) {
                    id = R.id.refreshLayout;
                    SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
                    if (refreshLayout != null) {
                        // Searched from rootView, not from refreshLayout, so rv is found anywhere
                        // in the tree whether or not it sits inside the refresh layout.
                        id = R.id.rv;
                        RecyclerView recyclerView = rootView.findViewById(id);
                        if (recyclerView != null) {
                            id = R.id.tv_hint;
                            TextView hintText = rootView.findViewById(id);
                            if (hintText != null) {
                                id = R.id.tv_right;
                                TextView rightText = rootView.findViewById(id);
                                if (rightText != null) {
                                    id = R.id.tv_title;
                                    TextView titleText = rootView.findViewById(id);
                                    if (titleText != null) {
                                        id = R.id.view;
                                        View dividerView = rootView.findViewById(id);
                                        if (dividerView != null) {
                                            // Requires a LinearLayout root; any other root type
                                            // throws ClassCastException here even after all nine
                                            // lookups pass.
                                            return new ActivityListCommonBinding((LinearLayout)rootView, backButton, rightButton, emptyLayout, refreshLayout, recyclerView, hintText, rightText, titleText, dividerView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failed id into its package:id/entry name for the message, such as id/tv_hint
        // when that view is the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityListCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so layout_ attributes on the root element are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityListCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here; parent only supplies layout params until the optional
        // addView below.
        View root = inflater.inflate(R.layout.activity_list_common, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind cast and stored.
        return rootLayout;
    }
}
