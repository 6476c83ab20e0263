/*
 * Binds activity_join_class into final typed fields for an input field, a grid, three image
 * buttons, a header layout, a scroll area, five texts and a divider. Callers either inflate, which
 * creates the view and then binds it, or pass an existing tree to bind directly. bind checks
 * thirteen ids in a fixed order and throws if any is absent, so every public field is non-null on
 * any returned instance.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.MyGridView;

/**
 * 加入班级界面的布局绑定类
 */
public final class ActivityJoinClassBinding implements ViewBinding {
    /**
     * Only reachable through getRoot; it is the exact view passed to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final EditText codeInput;
    @NonNull
    public final MyGridView gridView;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView noInvitationCodeImage;
    @NonNull
    public final ImageView searchButton;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final ScrollView searchResultScroll;
    @NonNull
    public final TextView classContentText;
    @NonNull
    public final TextView classNameText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final TextView joinClassText;
    @NonNull
    public final TextView titleText;
    /**
     * Bound from id view as a plain View, so using any widget-specific API needs a cast.
     */
    @NonNull
    public final View divider;

    /**
     * Private so that instances come only from bind, which has already null-checked every
     * argument.
     */
    private ActivityJoinClassBinding(@NonNull LinearLayout rootLayout, @NonNull EditText codeInput,
                                     @NonNull MyGridView gridView, @NonNull ImageView backButton,
                                     @NonNull ImageView noInvitationCodeImage, @NonNull ImageView searchButton,
                                     @NonNull RelativeLayout headerLayout, @NonNull ScrollView searchResultScroll,
                                     @NonNull TextView classContentText, @NonNull TextView classNameText,
                                     @NonNull TextView descriptionText, @NonNull TextView joinClassText,
                                     @NonNull TextView titleText, @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.codeInput = codeInput;
        this.gridView = gridView;
        this.backButton = backButton;
        this.noInvitationCodeImage = noInvitationCodeImage;
        this.searchButton = searchButton;
        this.headerLayout = headerLayout;
        this.searchResultScroll = searchResultScroll;
        this.classContentText = classContentText;
        this.classNameText = classNameText;
        this.descriptionText = descriptionText;
        this.joinClassText = joinClassText;
        this.titleText = titleText;
        this.divider = divider;
    }

    @NonNull
    public static ActivityJoinClassBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.et;
        EditText codeInput = rootView.findViewById(id);
        if (codeInput != null) {
            id = R.id.gv;
            // MyGridView comes from the generic findViewById, so if gv names a view of another
            // class, this assignment throws ClassCastException instead of the missing-view error.
            MyGridView gridView = rootView.findViewById(id);
            if (gridView != null) {
                id = R.id.iv_back;
                ImageView backButton = rootView.findViewById(id);
                if (backButton != null) {
                    id = R.id.iv_no_invitation_code;
                    ImageView noInvitationCodeImage = rootView.findViewById(id);
                    if (noInvitationCodeImage != null) {
                        id = R.id.iv_search;
                        ImageView searchButton = rootView.findViewById(id);
                        if (searchButton != null) {
                            id = R.id.rl_header;
                            RelativeLayout headerLayout = rootView.findViewById(id);
                            if (headerLayout != null) {
                                id = R.id.sl_search_result;
                                ScrollView searchResultScroll = rootView.findViewById(id);
                                if (searchResultScroll != null) {
                                    id = R.id.tv_class_content;
                                    TextView classContentText = rootView.findViewById(id);
                                    if (classContentText != null) {
                                        id = R.id.tv_class_name;
                                        TextView classNameText = rootView.findViewById(id);
                                        if (classNameText != null) {
                                            id = R.id.tv_desc;
                                            TextView descriptionText = rootView.findViewById(id);
                                            if (descriptionText != null) {
                                                id = R.id.tv_join_class;
                                                TextView joinClassText = rootView.findViewById(id);
                                                if (joinClassText != null) {
                                                    id = R.id.tv_title;
                                                    TextView titleText = rootView.findViewById(id);
                                                    if (titleText != null) {
                                                        id = R.id.view;
                                                        View dividerView = rootView.findViewById(id);
                                                        if (dividerView != null) {
                                                            // Needs a LinearLayout root; any other root type
                                                            // throws ClassCastException here even when all
                                                            // thirteen ids were found.
                                                            return new ActivityJoinClassBinding((LinearLayout)rootView, codeInput, gridView, backButton, noInvitationCodeImage, searchButton, headerLayout, searchResultScroll, classContentText, classNameText, descriptionText, joinClassText, titleText, dividerView);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the failed numeric id to its package:id/entry name, so the message names the
        // first missing view, for instance id/iv_search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivityJoinClassBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so layout_ attributes on the root element are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityJoinClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and attaches below instead, so parent only supplies layout
        // params at this point.
        View root = inflater.inflate(R.layout.activity_join_class, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView before
        // bind is reached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind cast and stored.
        return rootLayout;
    }
}
