/*
 * Binds a multiple-choice fragment's views from a source view into its fields and makes the audio
 * and horn icons call target.onViewClicked(v). The constructor must run first and unbind exactly
 * once, which nulls the fields and detaches both click listeners.
 */
package com.lanmetro.pbook.activity.courseactivity.multiplechoice.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.customer.RoundImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MultipleChoiceFragment_ViewBinding implements Unbinder {
  private MultipleChoiceFragment target;

  /**
   * Kept apart from target.ivAudio so unbind can still reach the view and detach its listener
   * after the target fields are nulled.
   */
  private View viewIvAudio;

  private View viewIvHorn;

  @UiThread
  public MultipleChoiceFragment_ViewBinding(final MultipleChoiceFragment target, View source) {
    this.target = target;

    View view;
    // If the id is not in the source layout, findRequiredView throws, and its message names both
    // the field and the click method that expected it.
    view = Utils.findRequiredView(source, R.id.iv_audio, "field 'ivAudio' and method 'onViewClicked'");
    target.ivAudio = Utils.castView(view, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    viewIvAudio = view;
    // Both icons share onViewClicked, so the target tells them apart by the View it receives; the
    // debouncing listener filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAudio = Utils.findRequiredViewAsType(source, R.id.ll_audio, "field 'llAudio'", LinearLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_horn, "field 'ivHorn' and method 'onViewClicked'");
    target.ivHorn = Utils.castView(view, R.id.iv_horn, "field 'ivHorn'", ImageView.class);
    viewIvHorn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvProblem = Utils.findRequiredViewAsType(source, R.id.tv_problem, "field 'tvProblem'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MultipleChoiceFragment target = this.target;
    // A second unbind throws, so callers must pair each binding with exactly one unbind.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivAudio = null;
    target.llAudio = null;
    target.iv = null;
    target.ivHorn = null;
    target.tvProblem = null;
    target.rv = null;

    // Clearing the listeners drops the anonymous listeners' references to the fragment held by
    // these views.
    viewIvAudio.setOnClickListener(null);
    viewIvAudio = null;
    viewIvHorn.setOnClickListener(null);
    viewIvHorn = null;
  }
}
