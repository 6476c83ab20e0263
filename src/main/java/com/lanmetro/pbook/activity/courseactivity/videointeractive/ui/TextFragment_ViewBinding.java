/*
 * Wires the text exercise fragment's views: the constructor finds each required view, stores it in
 * the fragment's fields and routes back and speaker taps to onViewClicked. unbind reverses all of
 * this, and only once.
 */
package com.lanmetro.pbook.activity.courseactivity.videointeractive.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lanmetro.pbook.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TextFragment_ViewBinding implements Unbinder {
    private TextFragment target;

    /**
     * The clickable views are kept here so unbind can remove their listeners after the fragment's
     * fields are nulled.
     */
    private View ivBackView;
    private View ivSpeakerView;

    @UiThread
    public TextFragment_ViewBinding(TextFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks the id; the text names the field and method
        // for that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        this.ivBackView = view;
        // The debouncing listener ignores rapid repeated taps before passing one on to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_speaker, "field 'ivSpeaker' and method 'onViewClicked'");
        target.ivSpeaker = Utils.castView(view, R.id.iv_speaker, "field 'ivSpeaker'", ImageView.class);
        this.ivSpeakerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views take no listener, so only their fields are assigned.
        target.tvQuestionStem = Utils.findRequiredViewAsType(source, R.id.tv_question_stem, "field 'tvQuestionStem'", TextView.class);
        target.rvCenter = Utils.findRequiredViewAsType(source, R.id.rv_center, "field 'rvCenter'", RecyclerView.class);
        target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TextFragment target = this.target;
        // A second unbind throws, so each binding must be unbound exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivBack = null;
        target.ivSpeaker = null;
        target.tvQuestionStem = null;
        target.rvCenter = null;
        target.rvLeft = null;
        this.ivBackView.setOnClickListener(null);
        this.ivBackView = null;
        this.ivSpeakerView.setOnClickListener(null);
        this.ivSpeakerView = null;
    }
}
