/*
 * Binds CacheListActivity's annotated views from a root view and wires click handling. The
 * constructor looks up each required view by id and stores it into the matching public field of
 * the target. Four of those views (back, edit, select-all, delete) get debouncing listeners that
 * all forward to onViewClicked. unbind reverses this by nulling the fields and removing the
 * listeners, and a second call fails.
 */
package com.lanmetro.pbook.activity.myactivity.cachelist;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.lanmetro.pbook.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CacheListActivity_ViewBinding implements Unbinder {
  private CacheListActivity target;

  /**
   * These references are kept only so unbind can remove the click listeners it set.
   */
  private View headerLeftView;
  private View tvEditView;
  private View tvAllView;
  private View tvDeleteView;

  @UiThread
  public CacheListActivity_ViewBinding(CacheListActivity target) {
    // Searches from the window's decor view, so every id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CacheListActivity_ViewBinding(final CacheListActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the error that is raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
    target.headerLeft = Utils.castView(view, R.id.header_left, "field 'headerLeft'", LinearLayout.class);
    headerLeftView = view;
    // DebouncingOnClickListener ignores a click that comes while an earlier one is still being
    // handled, which prevents double taps on these buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list, the bottom bar and the empty view have no click handler, so they are looked up and
    // cast in one step.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CacheListActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of running the clean-up
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLeft = null;
    target.tvEdit = null;
    target.lv = null;
    target.tvAll = null;
    target.tvDelete = null;
    target.rl = null;
    target.llEmpty = null;

    // Removing the listeners drops their references to the activity so it is no longer reachable
    // through these views.
    headerLeftView.setOnClickListener(null);
    headerLeftView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
