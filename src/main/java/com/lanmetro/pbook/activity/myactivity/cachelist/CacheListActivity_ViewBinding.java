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

import j.c_2;
import j.e;

/**
 * Binds CacheListActivity's views and routes clicks on the four buttons to onViewClicked.
 */
public class CacheListActivity_ViewBinding implements Unbinder {
  private CacheListActivity target;

  private View headerLeftView;
  private View tvEditView;
  private View tvAllView;
  private View tvDeleteView;

  @UiThread
  public CacheListActivity_ViewBinding(CacheListActivity target) {
    // Searches from the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CacheListActivity_ViewBinding(final CacheListActivity target, View source) {
    this.target = target;

    View view;
    view = e.e(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
    target.headerLeft = e.c(view, R.id.header_left, "field 'headerLeft'", LinearLayout.class);
    // Clickable views are kept so a() can remove their listeners. lv, rl and llEmpty get no
    // listener and are not kept.
    headerLeftView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        // Every click lands in onViewClicked, which branches on the view's id.
        target.onViewClicked(v);
      }
    });
    view = e.e(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = e.c(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.lv = e.f(source, R.id.lv, "field 'lv'", ExpandableListView.class);
    view = e.e(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = e.c(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = e.e(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = e.c(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl = e.f(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.llEmpty = e.f(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void a() {
    CacheListActivity target = this.target;
    // A second call throws. target is cleared first, then the activity's fields, then the
    // listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerLeft = null;
    target.tvEdit = null;
    target.lv = null;
    target.tvAll = null;
    target.tvDelete = null;
    target.rl = null;
    target.llEmpty = null;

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
