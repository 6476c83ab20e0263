/*
 * Binds an inflated lessonlist_layout tree to typed references for a header bar and a
 * pull-to-refresh grid under a LinearLayout root. Both inflate methods end in bind, which resolves
 * eight ids in a fixed order and stops at the first one missing, reporting it by resource name.
 * The header fields match those of the bralabex_header_layout binding by id, name and type, and
 * here the RelativeLayout that holds them is also exposed as desktopTaskbar. An instance exists
 * only when all eight views were found, so no field is ever null.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.pulltorefresh.gridview.PullToRefreshGridView;

public final class LessonlistLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up under R.id.desktop_taskbar; it is a RelativeLayout, so putting a different
     * container under that id throws ClassCastException in bind.
     */
    @NonNull
    public final RelativeLayout desktopTaskbar;

    @NonNull
    public final LinearLayout headerLeft;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ImageView leftImg;

    /**
     * Looked up under R.id.pull_refresh_grid and must be the app's PullToRefreshGridView, not a
     * plain GridView, or bind throws ClassCastException.
     */
    @NonNull
    public final PullToRefreshGridView pullRefreshGrid;

    @NonNull
    public final ImageView rightOneImg;

    @NonNull
    public final ImageView rightTwoImg;

    /**
     * Bound to R.id.shuoming; the field name differs from the id.
     */
    @NonNull
    public final TextView description;

    private LessonlistLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout desktopTaskbar, @NonNull LinearLayout headerLeft,
            @NonNull TextView headerText, @NonNull ImageView leftImg,
            @NonNull PullToRefreshGridView pullRefreshGrid, @NonNull ImageView rightOneImg,
            @NonNull ImageView rightTwoImg, @NonNull TextView description) {
        this.rootView = rootView;
        this.desktopTaskbar = desktopTaskbar;
        this.headerLeft = headerLeft;
        this.headerText = headerText;
        this.leftImg = leftImg;
        this.pullRefreshGrid = pullRefreshGrid;
        this.rightOneImg = rightOneImg;
        this.rightTwoImg = rightTwoImg;
        this.description = description;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LessonlistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LessonlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives the inflated root its layout params, but attaching is left to the explicit
        // check below.
        View root = inflater.inflate(R.layout.lessonlist_layout, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; otherwise NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LessonlistLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id below.
        int id;
        missingId: {
            // The order is desktop_taskbar, header_left, header_text, left_img, pull_refresh_grid,
            // right_one_img, right_two_img, shuoming; if the whole header bar were missing, the
            // error would name desktop_taskbar, not any view inside it.
            id = R.id.desktop_taskbar;
            RelativeLayout desktopTaskbar = rootView.findViewById(id);
            if (desktopTaskbar == null) {
                break missingId;
            }

            id = R.id.header_left;
            LinearLayout headerLeft = rootView.findViewById(id);
            if (headerLeft == null) {
                break missingId;
            }

            id = R.id.header_text;
            TextView headerText = rootView.findViewById(id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.left_img;
            ImageView leftImg = rootView.findViewById(id);
            if (leftImg == null) {
                break missingId;
            }

            id = R.id.pull_refresh_grid;
            PullToRefreshGridView pullRefreshGrid = rootView.findViewById(id);
            if (pullRefreshGrid == null) {
                break missingId;
            }

            id = R.id.right_one_img;
            ImageView rightOneImg = rootView.findViewById(id);
            if (rightOneImg == null) {
                break missingId;
            }

            id = R.id.right_two_img;
            ImageView rightTwoImg = rootView.findViewById(id);
            if (rightTwoImg == null) {
                break missingId;
            }

            id = R.id.shuoming;
            TextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            // The root of lessonlist_layout must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new LessonlistLayoutBinding((LinearLayout) rootView, desktopTaskbar, headerLeft,
                    headerText, leftImg, pullRefreshGrid, rightOneImg, rightTwoImg, description);
        }
        // id holds the first id that failed, and getResourceName turns it into package:id/name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
