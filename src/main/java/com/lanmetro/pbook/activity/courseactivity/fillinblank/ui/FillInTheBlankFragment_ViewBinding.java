/*
 * ButterKnife view binding for FillInTheBlankFragment: the constructor looks up each view by id in
 * source, casts it, and stores it in the fragment's public fields, and unbind clears those fields
 * again. Every lookup goes through the required-view helpers, so a layout missing any of these ids
 * fails at bind time instead of leaving a null field.
 */
package com.lanmetro.pbook.activity.courseactivity.fillinblank.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.customer.RoundImageView;
import com.lanmetro.pbook.customer.flowlayout.TagFlowLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FillInTheBlankFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws IllegalStateException.
   */
  private FillInTheBlankFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View ivAudioView;

  @UiThread
  public FillInTheBlankFragment_ViewBinding(final FillInTheBlankFragment target, View source) {
    this.target = target;

    View view;
    target.tfl_problem = Utils.findRequiredViewAsType(source, R.id.tfl_problem, "field 'tfl_problem'", TagFlowLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundImageView.class);
    target.llAudio = Utils.findRequiredViewAsType(source, R.id.ll_audio, "field 'llAudio'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_audio, "field 'ivAudio' and method 'onViewClicked'");
    target.ivAudio = Utils.castView(view, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    ivAudioView = view;
    // Forwards taps on iv_audio to the fragment's onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivGoodJob = Utils.findRequiredViewAsType(source, R.id.iv_good_job, "field 'ivGoodJob'", ImageView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", TagFlowLayout.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FillInTheBlankFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tfl_problem = null;
    target.iv = null;
    target.llAudio = null;
    target.ivAudio = null;
    target.ivGoodJob = null;
    target.flowLayout = null;
    target.tvCommit = null;
    target.view = null;

    // Detaches the listener, whose callback captures the fragment, so the view stops referencing
    // it.
    ivAudioView.setOnClickListener(null);
    ivAudioView = null;
  }
}
