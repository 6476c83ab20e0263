/*
 * Connects ImageFragment to its layout by looking up each required view by id and storing it in
 * the fragment's fields. Both iv_back and iv_speaker get debounced listeners that pass the clicked
 * view to the single onViewClicked, which tells them apart by id. unbind clears the fields and
 * both listeners, and throws IllegalStateException if it runs twice.
 */
package com.lanmetro.pbook.activity.courseactivity.videointeractive.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmetro.pbook.R;

public class ImageFragment_ViewBinding implements Unbinder {
    private ImageFragment target;

    private View ivBackView;

    private View ivSpeakerView;

    @UiThread
    public ImageFragment_ViewBinding(final ImageFragment target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing view produces a
        // readable error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is passed through because onViewClicked switches on the view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_speaker, "field 'ivSpeaker' and method 'onViewClicked'");
        target.ivSpeaker = Utils.castView(view, R.id.iv_speaker, "field 'ivSpeaker'", ImageView.class);
        ivSpeakerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvQuestionStem = Utils.findRequiredViewAsType(source, R.id.tv_question_stem, "field 'tvQuestionStem'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageFragment t = this.target;
        // target serves as the bound flag and is cleared before the fields are.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        t.ivBack = null;
        t.ivSpeaker = null;
        t.tvQuestionStem = null;
        t.rv = null;

        // Both listeners are removed through the saved views, because the fragment's fields were
        // nulled above.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivSpeakerView.setOnClickListener(null);
        ivSpeakerView = null;
    }
}
