/*
 * Binds the activity_hearing layout, a FrameLayout root with three required children: an
 * ImageView, a TextView and a NoScrollViewPager from the widget package. bind checks them in that
 * order and returns the binding only if all three are present. Otherwise it reports the first
 * missing ID in a NullPointerException.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.NoScrollViewPager;

public final class ActivityHearingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvPageNumber;

    /**
     * The field is named viewPager, but bind fills it from the ID vp, so the layout entry does not
     * match the field name.
     */
    @NonNull
    public final NoScrollViewPager viewPager;

    private ActivityHearingBinding(@NonNull FrameLayout root, @NonNull ImageView ivClose,
            @NonNull TextView tvPageNumber, @NonNull NoScrollViewPager viewPager) {
        this.root = root;
        this.ivClose = ivClose;
        this.tvPageNumber = tvPageNumber;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityHearingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHearingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_hearing, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true; with a null parent
            // this call throws NullPointerException after the layout has already been inflated.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHearingBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the view that was not found.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_page_number;
            TextView tvPageNumber = rootView.findViewById(id);
            if (tvPageNumber == null) {
                break missingId;
            }

            id = R.id.vp;
            NoScrollViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The unchecked cast requires the layout's top element to be a FrameLayout; any other
            // root type throws ClassCastException here.
            return new ActivityHearingBinding((FrameLayout) rootView, ivClose, tvPageNumber, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
