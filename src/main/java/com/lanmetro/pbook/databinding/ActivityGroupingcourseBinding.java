/*
 * Binds the activity_groupingcourse layout, whose root is a FrameLayout, to twelve typed child
 * fields. inflate creates the tree and hands its root to bind. bind looks up each required ID in a
 * fixed order and constructs the binding only when all twelve are found. The first ID that comes
 * back null stops the chain and goes into a NullPointerException, so later IDs are not checked at
 * all.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.dragpage.NoScrollViewPager;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityGroupingcourseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final View avv;

    @NonNull
    public final ImageView img1;

    /**
     * Typed as GifImageView from the pl.droidsonroids.gif package. The layout element under img4
     * must be that class or a subclass, or the generic findViewById cast in bind fails with
     * ClassCastException.
     */
    @NonNull
    public final GifImageView img4;

    @NonNull
    public final RelativeLayout layPassBg;

    @NonNull
    public final ImageView mb;

    /**
     * This NoScrollViewPager comes from the courseactivity.dragpage package, a different class
     * from the one ActivityHearingBinding imports from the widget package.
     */
    @NonNull
    public final NoScrollViewPager pager;

    @NonNull
    public final ImageView passGoodjob;

    @NonNull
    public final ImageView passOk;

    @NonNull
    public final ImageView passRestart;

    @NonNull
    public final RelativeLayout timelay;

    @NonNull
    public final TextView timetxt;

    @NonNull
    public final TextView txtAcctime;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. Arguments are
     * matched by position, so adding a view means changing the fields, this parameter list and the
     * call in bind together.
     */
    private ActivityGroupingcourseBinding(@NonNull FrameLayout root, @NonNull View avv, @NonNull ImageView img1,
            @NonNull GifImageView img4, @NonNull RelativeLayout layPassBg, @NonNull ImageView mb,
            @NonNull NoScrollViewPager pager, @NonNull ImageView passGoodjob, @NonNull ImageView passOk,
            @NonNull ImageView passRestart, @NonNull RelativeLayout timelay, @NonNull TextView timetxt,
            @NonNull TextView txtAcctime) {
        this.root = root;
        this.avv = avv;
        this.img1 = img1;
        this.img4 = img4;
        this.layPassBg = layPassBg;
        this.mb = mb;
        this.pager = pager;
        this.passGoodjob = passGoodjob;
        this.passOk = passOk;
        this.passRestart = passRestart;
        this.timelay = timelay;
        this.timetxt = timetxt;
        this.txtAcctime = txtAcctime;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityGroupingcourseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout's root element gets no parent-generated layout params and
        // nothing is attached; the caller must place the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGroupingcourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_groupingcourse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGroupingcourseBinding bind(@NonNull View rootView) {
        // Breaking out of the block leaves id set to the view that was not found.
        int id;
        missingId: {
            // Lookup order decides which ID is reported. If both avv and txt_acctime are absent,
            // the exception names avv, because the chain breaks at the first null.
            id = R.id.avv;
            View avv = rootView.findViewById(id);
            if (avv == null) {
                break missingId;
            }

            id = R.id.img1;
            ImageView img1 = rootView.findViewById(id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img4;
            GifImageView img4 = rootView.findViewById(id);
            if (img4 == null) {
                break missingId;
            }

            id = R.id.lay_pass_bg;
            RelativeLayout layPassBg = rootView.findViewById(id);
            if (layPassBg == null) {
                break missingId;
            }

            id = R.id.mb;
            ImageView mb = rootView.findViewById(id);
            if (mb == null) {
                break missingId;
            }

            id = R.id.pager;
            NoScrollViewPager pager = rootView.findViewById(id);
            if (pager == null) {
                break missingId;
            }

            id = R.id.pass_goodjob;
            ImageView passGoodjob = rootView.findViewById(id);
            if (passGoodjob == null) {
                break missingId;
            }

            id = R.id.pass_ok;
            ImageView passOk = rootView.findViewById(id);
            if (passOk == null) {
                break missingId;
            }

            id = R.id.pass_restart;
            ImageView passRestart = rootView.findViewById(id);
            if (passRestart == null) {
                break missingId;
            }

            id = R.id.timelay;
            RelativeLayout timelay = rootView.findViewById(id);
            if (timelay == null) {
                break missingId;
            }

            id = R.id.timetxt;
            TextView timetxt = rootView.findViewById(id);
            if (timetxt == null) {
                break missingId;
            }

            id = R.id.txt_acctime;
            TextView txtAcctime = rootView.findViewById(id);
            if (txtAcctime == null) {
                break missingId;
            }

            // The root is cast to FrameLayout without a check, so the layout's top element must be
            // a FrameLayout, or this throws ClassCastException.
            return new ActivityGroupingcourseBinding((FrameLayout) rootView, avv, img1, img4, layPassBg, mb, pager,
                    passGoodjob, passOk, passRestart, timelay, timetxt, txtAcctime);
        }
        // getResourceName gives the ID in package:type/entry form. It throws
        // Resources.NotFoundException if the ID has no name, and that exception would surface
        // instead of the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
