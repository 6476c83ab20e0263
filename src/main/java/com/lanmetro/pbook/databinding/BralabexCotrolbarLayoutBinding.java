/*
 * Binds an inflated bralabex_cotrolbar_layout tree to typed references for its next, play/pause
 * and preview controls. Both inflate methods end in bind, and bind can also be called on a root
 * inflated elsewhere. The instance is built only after all three ids resolve, so its public fields
 * are set once and are never null afterwards.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.AudioListImageView;

/**
 * Holds the three playback controls of bralabex_cotrolbar_layout, all required, under a
 * RelativeLayout root.
 */
public final class BralabexCotrolbarLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up under R.id.control_next; findViewById casts to the declared type, so a view of
     * another type under that id throws ClassCastException in bind.
     */
    @NonNull
    public final ImageView controlNext;

    /**
     * Typed as the app's AudioListImageView rather than a plain ImageView, so the layout must use
     * that class under R.id.control_playpause.
     */
    @NonNull
    public final AudioListImageView controlPlayPause;

    @NonNull
    public final ImageView controlPreview;

    private BralabexCotrolbarLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView controlNext, @NonNull AudioListImageView controlPlayPause,
            @NonNull ImageView controlPreview) {
        this.rootView = rootView;
        this.controlNext = controlNext;
        this.controlPlayPause = controlPlayPause;
        this.controlPreview = controlPreview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BralabexCotrolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BralabexCotrolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build layout params
        // suited to that parent without adding the view; adding happens just below, and only when
        // asked.
        View root = inflater.inflate(R.layout.bralabex_cotrolbar_layout, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BralabexCotrolbarLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id below.
        int id;
        missingId: {
            id = R.id.control_next;
            ImageView controlNext = rootView.findViewById(id);
            if (controlNext == null) {
                break missingId;
            }

            id = R.id.control_playpause;
            AudioListImageView controlPlayPause = rootView.findViewById(id);
            if (controlPlayPause == null) {
                break missingId;
            }

            id = R.id.control_preview;
            ImageView controlPreview = rootView.findViewById(id);
            if (controlPreview == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // throws ClassCastException.
            return new BralabexCotrolbarLayoutBinding((RelativeLayout) rootView, controlNext,
                    controlPlayPause, controlPreview);
        }
        // id still holds the last id tried, so the message names the view that was absent; with
        // control_next found but no play/pause view, it names control_playpause in the form
        // package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
