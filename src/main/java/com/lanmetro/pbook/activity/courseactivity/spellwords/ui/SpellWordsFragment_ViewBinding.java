/*
 * Connects the fragment's annotated fields to views found by id in the inflated layout and routes
 * debounced speaker taps to onViewClicked; unbind undoes all of it, once.
 */
package com.lanmetro.pbook.activity.courseactivity.spellwords.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.customer.RoundImageView;

public class SpellWordsFragment_ViewBinding implements Unbinder {
    private SpellWordsFragment fragment;

    private View speakerView;

    /**
     * Each required lookup throws if its id is missing or the view has the wrong type, naming the
     * field in the message.
     */
    @UiThread
    public SpellWordsFragment_ViewBinding(final SpellWordsFragment fragment, View source) {
        this.fragment = fragment;

        fragment.llShowOffWords = Utils.findRequiredViewAsType(source, R.id.ll_show_off_words, "field 'llShowOffWords'", LinearLayout.class);
        fragment.v = Utils.findRequiredView(source, R.id.v, "field 'v'");
        fragment.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundImageView.class);
        View view = Utils.findRequiredView(source, R.id.iv_speaker, "field 'ivSpeaker' and method 'onViewClicked'");
        fragment.ivSpeaker = Utils.castView(view, R.id.iv_speaker, "field 'ivSpeaker'", ImageView.class);
        // The speaker view is kept here so unbind can detach its listener after the fragment's
        // field is nulled.
        speakerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onViewClicked();
            }
        });
        fragment.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpellWordsFragment target = this.fragment;
        // Nulling fragment marks the binding as cleared, so a second unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.fragment = null;

        target.llShowOffWords = null;
        target.v = null;
        target.iv = null;
        target.ivSpeaker = null;
        target.rv = null;

        speakerView.setOnClickListener(null);
        speakerView = null;
    }
}
