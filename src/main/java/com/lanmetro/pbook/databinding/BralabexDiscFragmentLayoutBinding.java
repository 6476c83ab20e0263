/*
 * Binds an inflated bralabex_disc_fragment_layout tree to a typed reference for its one image
 * view. Both inflate methods end in bind, which resolves the single id and either returns the
 * binding or throws naming that id. The single public field is final and is set only once all
 * lookups succeed.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.CircleImageView;

/**
 * Holds the single required view circlediscimg of bralabex_disc_fragment_layout, exposed as
 * discImage.
 */
public final class BralabexDiscFragmentLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up under R.id.circlediscimg, not under an id matching the field name; the view must
     * be the app's CircleImageView or bind throws ClassCastException.
     */
    @NonNull
    public final CircleImageView discImage;

    private BralabexDiscFragmentLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull CircleImageView discImage) {
        this.rootView = rootView;
        this.discImage = discImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BralabexDiscFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BralabexDiscFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplying parent with attach forced to false gives the root layout params for that
        // parent while leaving it detached until the optional addView below.
        View root = inflater.inflate(R.layout.bralabex_disc_fragment_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BralabexDiscFragmentLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id below.
        int id;
        missingId: {
            id = R.id.circlediscimg;
            CircleImageView discImage = rootView.findViewById(id);
            if (discImage == null) {
                break missingId;
            }

            // The root of this layout must be a RelativeLayout, or the cast throws
            // ClassCastException.
            return new BralabexDiscFragmentLayoutBinding((RelativeLayout) rootView, discImage);
        }
        // Only one lookup precedes this, so the message always names circlediscimg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
