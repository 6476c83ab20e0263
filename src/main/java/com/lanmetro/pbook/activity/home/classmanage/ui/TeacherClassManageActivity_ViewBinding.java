/*
 * Binds TeacherClassManageActivity's annotated fields to its layout and sends back-button clicks
 * to onViewClicked, which takes no view argument. The back button is the only view given a
 * listener. So it is the only view this binder keeps for unbind to detach. The list and the
 * refresh layout are only looked up, cast and later cleared.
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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeacherClassManageActivity_ViewBinding implements Unbinder {
  private TeacherClassManageActivity target;

  private View ivBackView;

  @UiThread
  public TeacherClassManageActivity_ViewBinding(TeacherClassManageActivity target) {
    // This form searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherClassManageActivity_ViewBinding(final TeacherClassManageActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws an exception that names the field, before any setup in initView runs.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherClassManageActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rv = null;
    target.refreshLayout = null;

    // Detaching the listener releases the captured activity from the button.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
