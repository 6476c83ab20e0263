/*
 * Connects MyVideoListActivity's fields to views found under a source view, and routes clicks on
 * the header and cache views to the activity's onViewClicked method. unbind undoes both. A second
 * unbind call throws.
 */
package com.lanmetro.pbook.activity.myactivity.myvideo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanmetro.pbook.R;

public class MyVideoListActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null here marks the bindings as cleared.
   */
  private MyVideoListActivity target;

  /**
   * Kept so that unbind can still detach the click listener after the activity's own field has
   * been nulled.
   */
  private View headerLeftView;

  private View tvShowCacheView;

  @UiThread
  public MyVideoListActivity_ViewBinding(MyVideoListActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVideoListActivity_ViewBinding(final MyVideoListActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, so the layout must contain every id bound here.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    View view;
    view = Utils.findRequiredView(source, R.id.header_left, "field 'headerLeft' and method 'onViewClicked'");
    target.headerLeft = Utils.castView(view, R.id.header_left, "field 'headerLeft'", LinearLayout.class);
    headerLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same handler, which receives the clicked view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show_cache, "field 'tvShowCache' and method 'onViewClicked'");
    target.tvShowCache = Utils.castView(view, R.id.tv_show_cache, "field 'tvShowCache'", TextView.class);
    tvShowCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind reaches the exception above instead of
    // touching fields twice.
    this.target = null;

    target.view = null;
    target.headerLeft = null;
    target.tvShowCache = null;
    target.rv = null;
    target.refreshLayout = null;

    // Detaching the listeners stops these views from calling back into a finished activity.
    headerLeftView.setOnClickListener(null);
    headerLeftView = null;
    tvShowCacheView.setOnClickListener(null);
    tvShowCacheView = null;
  }
}
