/*
 * Binds an inflated bralabex_header_layout tree to typed references for a header bar: a left
 * container, a title text, a left image, two right images and a description text. Both inflate
 * methods end in bind, which resolves six ids in a fixed order and stops at the first one absent.
 * The instance is built only after all six are found, so callers can use every field without null
 * checks.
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

/**
 * The same six ids, bound to the same field names and types, appear inside lessonlist_layout,
 * whose binding adds the bar's RelativeLayout and a grid.
 */
public final class BralabexHeaderLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A LinearLayout, not an image, so click handling for the left area can cover more than
     * leftImg.
     */
    @NonNull
    public final LinearLayout headerLeft;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ImageView leftImg;

    @NonNull
    public final ImageView rightOneImg;

    @NonNull
    public final ImageView rightTwoImg;

    /**
     * Bound to R.id.shuoming; the field name differs from the id, so searches for the id will not
     * find this field.
     */
    @NonNull
    public final TextView description;

    private BralabexHeaderLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout headerLeft, @NonNull TextView headerText,
            @NonNull ImageView leftImg, @NonNull ImageView rightOneImg,
            @NonNull ImageView rightTwoImg, @NonNull TextView description) {
        this.rootView = rootView;
        this.headerLeft = headerLeft;
        this.headerText = headerText;
        this.leftImg = leftImg;
        this.rightOneImg = rightOneImg;
        this.rightTwoImg = rightTwoImg;
        this.description = description;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BralabexHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BralabexHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; attach is left to the explicit addView below.
        View root = inflater.inflate(R.layout.bralabex_header_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, otherwise
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BralabexHeaderLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id below.
        int id;
        missingId: {
            // Lookups run header_left, header_text, left_img, right_one_img, right_two_img,
            // shuoming; if both left_img and shuoming are absent, only left_img is reported
            // because the block exits at the first failure.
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

            // Requires a RelativeLayout root; another root type throws ClassCastException.
            return new BralabexHeaderLayoutBinding((RelativeLayout) rootView, headerLeft,
                    headerText, leftImg, rightOneImg, rightTwoImg, description);
        }
        // getResourceName throws Resources.NotFoundException if id is not a resource of this
        // package, replacing the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
