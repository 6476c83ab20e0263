/*
 * Wraps an inflated activity_bralabex_layout tree, whose root must be a RelativeLayout, in an
 * object with typed fields for its required views and three child bindings. inflate always ends in
 * bind. bind finds each container or view in a fixed order, passes the three containers to their
 * own binding classes, and calls the private constructor only after the last lookup succeeds. A
 * view missing at this level throws a NullPointerException naming its id, so no partly filled
 * binding is returned.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.BralabexGifSeekBar;
import com.lanmetro.pbook.widget.AutoScrollTextView;

/**
 * Binding for activity_bralabex_layout. The root here is a RelativeLayout, not a LinearLayout,
 * and controlbarlay, disclay and headerlay are each wrapped in their own child binding.
 */
public final class ActivityBralabexLayoutBinding implements ViewBinding {
    /**
     * Private and returned only through getRoot, which is typed RelativeLayout to match the cast
     * in bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Views inside controlbarlay are reached through this child binding, not through fields of
     * this class.
     */
    @NonNull
    public final BralabexCotrolbarLayoutBinding controlBarBinding;
    /**
     * Views inside disclay are likewise reached only through this child binding.
     */
    @NonNull
    public final BralabexDiscLayoutBinding discBinding;
    @NonNull
    public final TextView endTimeText;
    @NonNull
    public final BralabexHeaderLayoutBinding headerBinding;
    @NonNull
    public final RelativeLayout timeLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView playTypeImage;
    @NonNull
    public final BralabexGifSeekBar seekBar;
    @NonNull
    public final AutoScrollTextView songTitleText;
    @NonNull
    public final TextView startTimeText;

    /**
     * Only bind calls this, after every lookup has succeeded; it stores references and performs no
     * checks of its own.
     */
    private ActivityBralabexLayoutBinding(@NonNull RelativeLayout rootView,
                                             @NonNull BralabexCotrolbarLayoutBinding controlBarBinding,
                                             @NonNull BralabexDiscLayoutBinding discBinding,
                                             @NonNull TextView endTimeText,
                                             @NonNull BralabexHeaderLayoutBinding headerBinding,
                                             @NonNull RelativeLayout timeLayout,
                                             @NonNull View divider,
                                             @NonNull ImageView playTypeImage,
                                             @NonNull BralabexGifSeekBar seekBar,
                                             @NonNull AutoScrollTextView songTitleText,
                                             @NonNull TextView startTimeText) {
        this.rootView = rootView;
        this.controlBarBinding = controlBarBinding;
        this.discBinding = discBinding;
        this.endTimeText = endTimeText;
        this.headerBinding = headerBinding;
        this.timeLayout = timeLayout;
        this.divider = divider;
        this.playTypeImage = playTypeImage;
        this.seekBar = seekBar;
        this.songTitleText = songTitleText;
        this.startTimeText = startTimeText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attach, so layout_ attributes on the root element are not applied.
     */
    @NonNull
    public static ActivityBralabexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBralabexLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // attach is always false here and is handled by the addView below, so parent only shapes
        // the root's layout params.
        View root = inflater.inflate(R.layout.activity_bralabex_layout, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws before any binding
        // happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a lookup failure throws with the view already
        // added to parent.
        return bind(root);
    }

    /**
     * Each child binding is created as soon as its container id is found, before any later lookup.
     * A view missing inside controlbarlay is therefore reported by
     * BralabexCotrolbarLayoutBinding before disclay or any later id is checked. id is set
     * before each findViewById so a null result can be reported by name.
     */
    @NonNull
    public static ActivityBralabexLayoutBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.controlbarlay;
        View controlBarView = rootView.findViewById(id);
        if (controlBarView != null) {
            BralabexCotrolbarLayoutBinding controlBarBinding = BralabexCotrolbarLayoutBinding.bind(controlBarView);
            id = R.id.disclay;
            View discView = rootView.findViewById(id);
            if (discView != null) {
                BralabexDiscLayoutBinding discBinding = BralabexDiscLayoutBinding.bind(discView);
                id = R.id.endtime;
                TextView endTimeText = rootView.findViewById(id);
                if (endTimeText != null) {
                    id = R.id.headerlay;
                    View headerView = rootView.findViewById(id);
                    if (headerView != null) {
                        BralabexHeaderLayoutBinding headerBinding = BralabexHeaderLayoutBinding.bind(headerView);
                        id = R.id.laytime;
                        RelativeLayout timeLayout = rootView.findViewById(id);
                        if (timeLayout != null) {
                            id = R.id.line1;
                            View divider = rootView.findViewById(id);
                            if (divider != null) {
                                id = R.id.playtepe_img;
                                ImageView playTypeImage = rootView.findViewById(id);
                                if (playTypeImage != null) {
                                    id = R.id.seek_progroess;
                                    BralabexGifSeekBar seekBar = rootView.findViewById(id);
                                    if (seekBar != null) {
                                        id = R.id.songtitle;
                                        AutoScrollTextView songTitleText = rootView.findViewById(id);
                                        if (songTitleText != null) {
                                            id = R.id.startime;
                                            TextView startTimeText = rootView.findViewById(id);
                                            if (startTimeText != null) {
                                                // The cast requires a RelativeLayout root; handing
                                                // this method a tree with a LinearLayout root fails
                                                // here with ClassCastException, after every lookup
                                                // has already passed.
                                                return new ActivityBralabexLayoutBinding((RelativeLayout)rootView,
                                                        controlBarBinding,
                                                        discBinding,
                                                        endTimeText,
                                                        headerBinding,
                                                        timeLayout,
                                                        divider,
                                                        playTypeImage,
                                                        seekBar,
                                                        songTitleText,
                                                        startTimeText);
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
        // Reached from any failed check, with id holding the last id tried. For instance, if
        // controlbarlay and disclay are present but endtime is absent, id is R.id.endtime, and the
        // message ends with its package:id/endtime name.
        String missingId = rootView.getResources().getResourceName(id);
        // The caller receives no binding at all, which keeps every NonNull field set on any
        // instance that does exist.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
