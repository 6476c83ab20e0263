/*
 * Binds the views of TaskCompleteDetailActivity from a root view into the activity's public
 * fields, wires its back button to onViewClicked, and clears them all again on unbind. The
 * one-argument constructor uses the window's decor view as the root. Each lookup throws if its id
 * is missing or the view has the wrong type. Unbind nulls the activity reference first, so a
 * second call throws instead of clearing twice.
 */
package com.lanmetro.pbook.activity.home.classmanage.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.classmanage.customer.CommentInputView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TaskCompleteDetailActivity_ViewBinding implements Unbinder {
  private TaskCompleteDetailActivity activity;

  /**
   * Kept only so unbind can detach the click listener; the activity's ivBack field is cast and
   * cleared separately.
   */
  private View backButtonView;

  @UiThread
  public TaskCompleteDetailActivity_ViewBinding(TaskCompleteDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TaskCompleteDetailActivity_ViewBinding(TaskCompleteDetailActivity activity, View source) {
    this.activity = activity;

    activity.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    activity.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backButtonView = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    activity.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    activity.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    activity.inputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", CommentInputView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskCompleteDetailActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.view = null;
    activity.ivBack = null;
    activity.tvTitle = null;
    activity.rv = null;
    activity.refreshLayout = null;
    activity.inputView = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
