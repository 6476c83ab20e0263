/*
 * Exposes five views of the my-video layout as final fields of one object. inflate creates the
 * tree from the layout resource and passes its root to bind. bind checks the five ids in turn
 * beneath that root and returns an instance only when all exist; otherwise it throws with the name
 * of the first missing id.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanmetro.pbook.R;

/** 我的视频界面 */
public final class ActivityMyVideoBinding implements androidx.viewbinding.ViewBinding {

  @NonNull private final LinearLayout rootView;

  @NonNull public final LinearLayout headerLeft;

  @NonNull public final SwipeRefreshLayout refreshLayout;

  @NonNull public final RecyclerView rv;

  /** 查看缓存 */
  @NonNull public final TextView tvShowCache;

  /**
   * Declared as a plain View, so any view class with this id satisfies the lookup in bind.
   */
  @NonNull public final View view;

  /**
   * Private and reached only from bind, after all five lookups have succeeded, so no field is ever
   * null.
   */
  private ActivityMyVideoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLeft, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rv, @NonNull TextView tvShowCache, @NonNull View view) {
    this.rootView = rootView;
    this.headerLeft = headerLeft;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.tvShowCache = tvShowCache;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root carries no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than parent, since bind
    // must search and cast the layout root.
    View root = inflater.inflate(R.layout.activity_my_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header_left;
      LinearLayout headerLeft = rootView.findViewById(id);
      if (headerLeft == null) {
        break missingId;
      }

      // refreshLayout is a camelCase id, so R.id.refreshLayout keeps that spelling while the
      // other ids here are snake_case.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_show_cache;
      TextView tvShowCache = rootView.findViewById(id);
      if (tvShowCache == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; otherwise it throws
      // ClassCastException.
      return new ActivityMyVideoBinding((LinearLayout) rootView, headerLeft, refreshLayout, rv,
          tvShowCache, view);
    }
    // With header_left missing, the message names com.lanmetro.pbook:id/header_left and none of
    // the other four ids are looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
