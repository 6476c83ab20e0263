/*
 * Binds an inflated bralabex_seekbar_layout tree to typed references for a seek bar and the two
 * time labels around it. Both inflate methods end in bind, which looks up endtime, seek_progroess
 * and startime in that order and stops at the first one missing. All three must be present for an
 * instance to exist, so the fields are never null.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

/**
 * Holds the elapsed time, the end time and the seek bar of bralabex_seekbar_layout, all
 * required.
 */
public final class BralabexSeekbarLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Looked up under R.id.endtime and must be a TextView.
     */
    @NonNull
    public final TextView endTime;

    /**
     * Looked up under R.id.seek_progroess, spelled as the id stands; renaming the id in the layout
     * requires renaming it here too.
     */
    @NonNull
    public final SeekBar seekProgress;

    /**
     * Looked up under R.id.startime, spelled as the id stands.
     */
    @NonNull
    public final TextView startTime;

    private BralabexSeekbarLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView endTime, @NonNull SeekBar seekProgress,
            @NonNull TextView startTime) {
        this.rootView = rootView;
        this.endTime = endTime;
        this.seekProgress = seekProgress;
        this.startTime = startTime;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BralabexSeekbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BralabexSeekbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params since attach is forced false; attaching
        // is done below on request.
        View root = inflater.inflate(R.layout.bralabex_seekbar_layout, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BralabexSeekbarLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id below.
        int id;
        // The order here follows the constructor's parameter order, so with startime and endtime
        // both absent the error names endtime.
        missingId: {
            id = R.id.endtime;
            TextView endTime = rootView.findViewById(id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.seek_progroess;
            SeekBar seekProgress = rootView.findViewById(id);
            if (seekProgress == null) {
                break missingId;
            }

            id = R.id.startime;
            TextView startTime = rootView.findViewById(id);
            if (startTime == null) {
                break missingId;
            }

            // Requires a RelativeLayout root; any other root type throws ClassCastException.
            return new BralabexSeekbarLayoutBinding((RelativeLayout) rootView, endTime,
                    seekProgress, startTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
