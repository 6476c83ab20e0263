/*
 * Binds the activity_task_complete_detail layout, rooted at a LinearLayout, to four views: a
 * CommentInputView, a SwipeRefreshLayout, a RecyclerView and a plain View. inflate creates the
 * view tree and forwards its root to bind. bind looks up each view by id and returns a populated
 * instance, or throws a NullPointerException naming the first id it could not find.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.classmanage.customer.CommentInputView;

public final class ActivityTaskCompleteDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CommentInputView inputView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Looked up under the id rv.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up under the id view and held only as a plain View.
   */
  @NonNull
  public final View dividerView;

  /**
   * Private; bind passes it the root plus the four views, in lookup order, only once each has been
   * found.
   */
  private ActivityTaskCompleteDetailBinding(@NonNull LinearLayout root,
      @NonNull CommentInputView inputView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull View dividerView) {
    this.root = root;
    this.inputView = inputView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTaskCompleteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskCompleteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; parent only shapes the root's layout params, and a true
    // attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.activity_task_complete_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskCompleteDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Lookup order is input_view, refreshLayout, rv, view. For example, with input_view present
    // and refreshLayout absent, the error names refreshLayout and rv is never searched.
    missingId: {
      id = R.id.input_view;
      CommentInputView inputView = rootView.findViewById(id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // Reached only when all four views are found; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityTaskCompleteDetailBinding((LinearLayout) rootView, inputView, refreshLayout,
          recyclerView, dividerView);
    }
    // Converts the numeric id left by the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
