/*
 * Wraps the activity_gif layout so callers reach its one required child, the ImageView under ID
 * iv_gif, as a typed field beside the LinearLayout root. inflate builds the view tree and hands
 * its root to bind. bind is the only path to the private constructor, so a binding exists only
 * after the lookup succeeds. A missing view ends in a NullPointerException that names the
 * resource.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ActivityGifBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView ivGif;

    private ActivityGifBinding(@NonNull LinearLayout root, @NonNull ImageView ivGif) {
        this.root = root;
        this.ivGif = ivGif;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityGifBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed so the root gets layout params generated from it, but it is not
        // attached here. Inflating with attachToRoot true would return the parent rather than the
        // layout root that bind expects.
        View root = inflater.inflate(R.layout.activity_gif, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGifBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the view that was not found.
        int id;
        missingId: {
            id = R.id.iv_gif;
            ImageView ivGif = rootView.findViewById(id);
            if (ivGif == null) {
                break missingId;
            }

            return new ActivityGifBinding((LinearLayout) rootView, ivGif);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
