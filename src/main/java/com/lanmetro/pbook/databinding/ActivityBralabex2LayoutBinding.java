/*
 * Turns an inflated activity_ixlerel_layout tree into one object with typed references to its
 * required views, so callers read fields instead of calling findViewById. Both inflate overloads
 * end in bind, which looks up each id in a fixed order and calls the private constructor only
 * after every lookup succeeds. The fields are final and set once, so a binding stays tied to the
 * tree it was built from, and a new tree needs a new binding. A missing view aborts with a
 * NullPointerException naming the failed id, so no partly filled binding is ever returned.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.BralabexGifSeekBar;
import com.lanmetro.pbook.widget.AutoScrollTextView;
import com.lanmetro.pbook.widget.CircleImageView;

/**
 * Binding for activity_ixlerel_layout. Unlike ActivityBralabexLayoutBinding, this one
 * treats controlbarlay and disclay as a plain RelativeLayout and FrameLayout. The control buttons
 * and disc image are looked up directly from rootView. Only headerlay is wrapped in a child
 * binding.
 */
public final class ActivityBralabex2LayoutBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot; it is the same view that was passed to
     * bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Found by id circlediscimg anywhere under rootView, not only inside disclay, because the
     * lookup searches the whole tree.
     */
    @NonNull
    public final CircleImageView discImage;
    @NonNull
    public final ImageView nextButton;
    @NonNull
    public final ImageView playPauseButton;
    @NonNull
    public final ImageView previousButton;
    @NonNull
    public final RelativeLayout controlBarLayout;
    @NonNull
    public final FrameLayout discLayout;
    @NonNull
    public final TextView endTimeText;
    /**
     * Holds the child binding made from the headerlay view; the header's inner views are reached
     * through it, not through fields of this class.
     */
    @NonNull
    public final BralabexHeaderLayoutBinding headerBinding;
    @NonNull
    public final RelativeLayout timeLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView playTypeImage;
    /**
     * findViewById is generic, so if seek_progroess names a view of another class, the assignment
     * in bind throws ClassCastException rather than the missing-view error.
     */
    @NonNull
    public final BralabexGifSeekBar seekBar;
    @NonNull
    public final AutoScrollTextView songTitleText;
    @NonNull
    public final TextView startTimeText;

    /**
     * Private so that every instance comes from bind, which has already checked each argument for
     * null; it only stores references and does no lookup of its own.
     */
    private ActivityBralabex2LayoutBinding(@NonNull LinearLayout rootView,
                                              @NonNull CircleImageView discImage,
                                              @NonNull ImageView nextButton,
                                              @NonNull ImageView playPauseButton,
                                              @NonNull ImageView previousButton,
                                              @NonNull RelativeLayout controlBarLayout,
                                              @NonNull FrameLayout discLayout,
                                              @NonNull TextView endTimeText,
                                              @NonNull BralabexHeaderLayoutBinding headerBinding,
                                              @NonNull RelativeLayout timeLayout,
                                              @NonNull View divider,
                                              @NonNull ImageView playTypeImage,
                                              @NonNull BralabexGifSeekBar seekBar,
                                              @NonNull AutoScrollTextView songTitleText,
                                              @NonNull TextView startTimeText) {
        this.rootView = rootView;
        this.discImage = discImage;
        this.nextButton = nextButton;
        this.playPauseButton = playPauseButton;
        this.previousButton = previousButton;
        this.controlBarLayout = controlBarLayout;
        this.discLayout = discLayout;
        this.endTimeText = endTimeText;
        this.headerBinding = headerBinding;
        this.timeLayout = timeLayout;
        this.divider = divider;
        this.playTypeImage = playTypeImage;
        this.seekBar = seekBar;
        this.songTitleText = songTitleText;
        this.startTimeText = startTimeText;
    }

    /**
     * Returns the LinearLayout given to bind, which on the inflate path is the newly inflated
     * layout root.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attach, so layout_ attributes on the layout's root element are not
     * applied; use the three-argument form when the view goes into a known container.
     */
    @NonNull
    public static ActivityBralabex2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBralabex2LayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Always inflates with attach set to false and adds the root below, so parent is used here
        // only to build the root's layout params.
        View root = inflater.inflate(R.layout.activity_ixlerel_layout, parent, false);
        // When attachToParent is true, parent must be non-null; otherwise parent.addView throws a
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so a missing id throws while the new view is
        // already attached to parent.
        return bind(root);
    }

    /**
     * Each check is nested inside the previous one, and id is overwritten just before each lookup,
     * so when any check fails, id still holds that lookup's id and control falls through to the
     * throw at the end. For example, if startime is absent and everything else is present, all
     * earlier checks pass, id is R.id.startime, and the message names that id.
     */
    @NonNull
    public static ActivityBralabex2LayoutBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.circlediscimg;
        CircleImageView discImage = rootView.findViewById(id);
        if (discImage != null) {
            id = R.id.control_next;
            ImageView nextButton = rootView.findViewById(id);
            if (nextButton != null) {
                id = R.id.control_playpause;
                ImageView playPauseButton = rootView.findViewById(id);
                if (playPauseButton != null) {
                    id = R.id.control_preview;
                    ImageView previousButton = rootView.findViewById(id);
                    if (previousButton != null) {
                        id = R.id.controlbarlay;
                        RelativeLayout controlBarLayout = rootView.findViewById(id);
                        if (controlBarLayout != null) {
                            id = R.id.disclay;
                            FrameLayout discLayout = rootView.findViewById(id);
                            if (discLayout != null) {
                                id = R.id.endtime;
                                TextView endTimeText = rootView.findViewById(id);
                                if (endTimeText != null) {
                                    id = R.id.headerlay;
                                    View headerView = rootView.findViewById(id);
                                    if (headerView != null) {
                                        // The header binding is created as soon as headerlay is
                                        // found, before laytime and the later ids are checked. A
                                        // view missing inside the header is therefore reported by
                                        // BralabexHeaderLayoutBinding, even if a later view
                                        // here is missing too.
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
                                                                // This cast ties the binding to a LinearLayout root;
                                                                // a tree with a different root type fails here with
                                                                // ClassCastException even when every id was found.
                                                                return new ActivityBralabex2LayoutBinding((LinearLayout) rootView,
                                                                        discImage,
                                                                        nextButton,
                                                                        playPauseButton,
                                                                        previousButton,
                                                                        controlBarLayout,
                                                                        discLayout,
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
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry form, so a missing
        // endtime gives a message ending in <package>:id/endtime.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps the NonNull promise of every field: the caller gets no binding at
        // all rather than one with null members.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
