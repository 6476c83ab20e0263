/*
 * ButterKnife binding for DragJudgmentActivity. It looks up each annotated view by id in the
 * source view and stores it in the activity field of the same name. The close, error and correct
 * images are wired to the activity's onViewClicked through debouncing listeners. unbind reverses
 * this by nulling the fields and removing the listeners.
 */
package com.lanmetro.pbook.activity.courseactivity.dragjudgment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.customer.cardswipelayout.StackCardsView;

public class DragJudgmentActivity_ViewBinding implements Unbinder {
  private DragJudgmentActivity target;

  private View ivCloseView;

  private View ivErrorView;

  private View ivCorrectView;

  @UiThread
  public DragJudgmentActivity_ViewBinding(DragJudgmentActivity target) {
    // Uses the window's decor view as the root, so every view id is looked up across the whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DragJudgmentActivity_ViewBinding(final DragJudgmentActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent or of the wrong type, naming the field in the message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Keeps each clickable view so unbind can later remove its listener.
    this.ivCloseView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap yields one swipe.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cardsView = Utils.findRequiredViewAsType(source, R.id.cards, "field 'cardsView'", StackCardsView.class);
    view = Utils.findRequiredView(source, R.id.iv_error, "field 'ivError' and method 'onViewClicked'");
    target.ivError = Utils.castView(view, R.id.iv_error, "field 'ivError'", ImageView.class);
    this.ivErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_correct, "field 'ivCorrect' and method 'onViewClicked'");
    target.ivCorrect = Utils.castView(view, R.id.iv_correct, "field 'ivCorrect'", ImageView.class);
    this.ivCorrectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPageNumber = Utils.findRequiredViewAsType(source, R.id.tv_page_number, "field 'tvPageNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DragJudgmentActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.tvTime = null;
    target.ivClose = null;
    target.cardsView = null;
    target.ivError = null;
    target.ivCorrect = null;
    target.tvPageNumber = null;

    // Removing the listeners breaks their references to the activity, which the anonymous
    // listeners captured.
    this.ivCloseView.setOnClickListener(null);
    this.ivCloseView = null;
    this.ivErrorView.setOnClickListener(null);
    this.ivErrorView = null;
    this.ivCorrectView.setOnClickListener(null);
    this.ivCorrectView = null;
  }
}
