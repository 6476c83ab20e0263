/*
 * Binds an inflated bralabex_disc_layout tree to a typed reference for its pager. Both inflate
 * methods end in bind, which looks up the one id and either returns the binding or throws with
 * that id's resource name. The pager field is final and non-null in any instance that is returned.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.NoScrollViewPager;

/**
 * Holds the single required NoScrollViewPager of bralabex_disc_layout under a FrameLayout root.
 */
public final class BralabexDiscLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found under R.id.pager and typed as the app's NoScrollViewPager; a plain ViewPager or any
     * other view under that id throws ClassCastException in bind.
     */
    @NonNull
    public final NoScrollViewPager pager;

    private BralabexDiscLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull NoScrollViewPager pager) {
        this.rootView = rootView;
        this.pager = pager;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BralabexDiscLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BralabexDiscLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to derive layout params here; attach stays false so the caller's
        // flag alone decides whether addView runs below.
        View root = inflater.inflate(R.layout.bralabex_disc_layout, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BralabexDiscLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id below.
        int id;
        missingId: {
            id = R.id.pager;
            NoScrollViewPager pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            // Unlike the RelativeLayout-rooted bindings, this one requires a FrameLayout root, or
            // the cast throws ClassCastException.
            return new BralabexDiscLayoutBinding((FrameLayout) rootView, pager);
        }
        // With one lookup, the id reported is always pager.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
