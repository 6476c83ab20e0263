/*
 * Wires PractiseSentenceActivity's annotated view fields to the views with matching ids, and
 * clears those fields again on unbind. ButterKnife.bind(activity) creates this binder.
 */
package com.lanmetro.pbook.activity.dictionary;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.customer.RoundImageView;

public class PractiseSentenceActivity_ViewBinding implements Unbinder {
  private PractiseSentenceActivity target;

  @UiThread
  public PractiseSentenceActivity_ViewBinding(PractiseSentenceActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run, as it
    // does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PractiseSentenceActivity_ViewBinding(PractiseSentenceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or has the wrong type; the quoted field
    // name appears in that error.
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPractiseSentence = Utils.findRequiredViewAsType(source, R.id.iv_practise_sentence, "field 'ivPractiseSentence'", RoundImageView.class);
    target.tvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'tvSentence'", TextView.class);
    target.llSentence = Utils.findRequiredViewAsType(source, R.id.ll_sentence, "field 'llSentence'", LinearLayout.class);
    target.txtMyrecord = Utils.findRequiredViewAsType(source, R.id.txt_myrecord, "field 'txtMyrecord'", TextView.class);
    target.imgMyrecord = Utils.findRequiredViewAsType(source, R.id.img_myrecord, "field 'imgMyrecord'", ImageView.class);
    target.playingLeftime = Utils.findRequiredViewAsType(source, R.id.playing_leftime, "field 'playingLeftime'", TextView.class);
    target.txtDomyrecord = Utils.findRequiredViewAsType(source, R.id.txt_domyrecord, "field 'txtDomyrecord'", TextView.class);
    target.imgDorecord = Utils.findRequiredViewAsType(source, R.id.img_dorecord, "field 'imgDorecord'", ImageView.class);
    target.dorecodingLeftime = Utils.findRequiredViewAsType(source, R.id.dorecoding_leftime, "field 'dorecodingLeftime'", TextView.class);
    target.dorecodingLeftimeSec = Utils.findRequiredViewAsType(source, R.id.dorecoding_leftime_sec, "field 'dorecodingLeftimeSec'", TextView.class);
    target.layDorecording = Utils.findRequiredViewAsType(source, R.id.lay_dorecording, "field 'layDorecording'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PractiseSentenceActivity target = this.target;
    // A second unbind call fails here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields so that this binder no longer points at
    // the activity.
    this.target = null;

    target.llBack = null;
    target.tvTitle = null;
    target.ivPractiseSentence = null;
    target.tvSentence = null;
    target.llSentence = null;
    target.txtMyrecord = null;
    target.imgMyrecord = null;
    target.playingLeftime = null;
    target.txtDomyrecord = null;
    target.imgDorecord = null;
    target.dorecodingLeftime = null;
    target.dorecodingLeftimeSec = null;
    target.layDorecording = null;
  }
}
