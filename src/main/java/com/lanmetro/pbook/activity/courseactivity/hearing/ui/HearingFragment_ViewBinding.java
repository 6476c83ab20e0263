/*
 * Connects HearingFragment's view fields to the views in the inflated layout by id, and routes
 * clicks on both speaker views to the fragment's onViewClicked. The views that have listeners are
 * kept, so that unbind can null the fragment's fields and detach those listeners. unbind may run
 * only once per binding.
 */
package com.lanmetro.pbook.activity.courseactivity.hearing.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.customer.RoundImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HearingFragment_ViewBinding implements Unbinder {
    private HearingFragment target;

    /**
     * Kept only so unbind can remove the click listener it added.
     */
    private View speakerView;

    private View speaker1View;

    @UiThread
    public HearingFragment_ViewBinding(final HearingFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with the quoted field description if the id is missing or the
        // view has the wrong type.
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_speaker, "field 'ivSpeaker' and method 'onViewClicked'");
        target.ivSpeaker = Utils.castView(view, R.id.iv_speaker, "field 'ivSpeaker'", ImageView.class);
        speakerView = view;
        // DebouncingOnClickListener drops clicks that arrive too soon after one it has already
        // passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_speaker1, "field 'ivSpeaker1' and method 'onViewClicked'");
        target.ivSpeaker1 = Utils.castView(view, R.id.iv_speaker1, "field 'ivSpeaker1'", ImageView.class);
        speaker1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTry = Utils.findRequiredViewAsType(source, R.id.tv_try, "field 'tvTry'", TextView.class);
        target.tvProblem = Utils.findRequiredViewAsType(source, R.id.tv_problem, "field 'tvProblem'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HearingFragment target = this.target;
        // A second unbind on the same binding throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.ivSpeaker = null;
        target.ivSpeaker1 = null;
        target.tvTry = null;
        target.tvProblem = null;
        target.rv = null;

        // Removing the listeners stops the views from holding references to the fragment through
        // the anonymous click handlers.
        speakerView.setOnClickListener(null);
        speakerView = null;
        speaker1View.setOnClickListener(null);
        speaker1View = null;
    }
}
