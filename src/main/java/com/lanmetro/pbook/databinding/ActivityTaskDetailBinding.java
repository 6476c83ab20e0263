/*
 * Binds the activity_task_detail layout, whose root is a LinearLayout, to eight typed child fields
 * including a SwipeRefreshLayout and a RecyclerView. Inflate creates the view tree and forwards
 * its root to bind, which finds each child by id in a fixed order. Bind constructs the binding
 * only when every lookup returned a view. The first absent id aborts the process with an exception
 * naming it.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ActivityTaskDetailBinding implements ViewBinding {
  /**
   * Exposed only via getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvGoComplete;

  @NonNull
  public final TextView tvTitle;

  /**
   * Left as plain View since bind applies no cast to this lookup.
   */
  @NonNull
  public final View view;

  /**
   * Only bind calls this, after all eight lookups have succeeded, so the fields are never null.
   */
  private ActivityTaskDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RelativeLayout rlHeader,
      @NonNull RecyclerView rv, @NonNull TextView tvCopy, @NonNull TextView tvGoComplete,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rlHeader = rlHeader;
    this.rv = rv;
    this.tvCopy = tvCopy;
    this.tvGoComplete = tvGoComplete;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when a parent is supplied it just supplies layout params, and
    // the optional attach happens in the next step.
    View root = inflater.inflate(R.layout.activity_task_detail, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor call and lands on the throw below.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // A view found under this id that is not a SwipeRefreshLayout fails this cast with
      // ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = (RelativeLayout) rootView.findViewById(id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = (TextView) rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_go_complete;
      TextView tvGoComplete = (TextView) rootView.findViewById(id);
      if (tvGoComplete == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Casting the root means a layout whose root is not a LinearLayout cannot be bound.
      return new ActivityTaskDetailBinding((LinearLayout) rootView, ivBack, refreshLayout,
          rlHeader, rv, tvCopy, tvGoComplete, tvTitle, view);
    }
    // id is the id whose lookup failed, because no assignment follows a break; getResourceName
    // gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
