/*
 * Wraps an inflated otherchild_record_layout with a LinearLayout root, combining two nested
 * bindings with a pull-to-refresh list, a layout and a tip text view. inflate builds the tree and
 * passes it to bind, which finds each id in order, wraps the two container views in their own
 * bindings as soon as they are found, and either builds this binding or throws naming the first
 * missing id.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.PullToRefreshListView;

public final class OtherchildRecordLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from id default_anim_bg and wrapped by WaitingLoadaniLayoutBinding, so the children of
   * that container are reached through this object.
   */
  @NonNull
  public final WaitingLoadaniLayoutBinding waitingLayout;

  /**
   * Bound from id headerlay and wrapped by HomeworkrecordHeaderLayoutBinding.
   */
  @NonNull
  public final HomeworkrecordHeaderLayoutBinding headerLayout;

  /**
   * Uses the project's PullToRefreshListView type, so the view under id list_view must be that
   * class or the lookup fails its cast.
   */
  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final LinearLayout nonelay;

  @NonNull
  public final TextView tipInfo;

  /**
   * Called only from bind, after both nested bindings are built and every lookup has returned
   * non-null.
   */
  private OtherchildRecordLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WaitingLoadaniLayoutBinding waitingLayout,
      @NonNull HomeworkrecordHeaderLayoutBinding headerLayout,
      @NonNull PullToRefreshListView listView, @NonNull LinearLayout nonelay,
      @NonNull TextView tipInfo) {
    this.rootView = rootView;
    this.waitingLayout = waitingLayout;
    this.headerLayout = headerLayout;
    this.listView = listView;
    this.nonelay = nonelay;
    this.tipInfo = tipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and gets no container layout params.
   */
  @NonNull
  public static OtherchildRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherchildRecordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns the root for bind, while parent still shapes its
    // layout params.
    View root = inflater.inflate(R.layout.otherchild_record_layout, parent, false);
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherchildRecordLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each nested binding is created right after its container is found, so the waiting and header
    // subtrees go through their own bind calls before list_view is looked up.
    missingId: {
      id = R.id.default_anim_bg;
      View waitingLayout = rootView.findViewById(id);
      if (waitingLayout == null) {
        break missingId;
      }
      WaitingLoadaniLayoutBinding binding_waitingLayout = WaitingLoadaniLayoutBinding.bind(waitingLayout);

      id = R.id.headerlay;
      View headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }
      HomeworkrecordHeaderLayoutBinding binding_headerLayout = HomeworkrecordHeaderLayoutBinding.bind(headerLayout);

      id = R.id.list_view;
      PullToRefreshListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nonelay;
      LinearLayout nonelay = rootView.findViewById(id);
      if (nonelay == null) {
        break missingId;
      }

      id = R.id.text_tip_info;
      TextView tipInfo = rootView.findViewById(id);
      if (tipInfo == null) {
        break missingId;
      }

      // An unchecked cast: a root that is not a LinearLayout throws ClassCastException here after
      // every lookup passes.
      return new OtherchildRecordLayoutBinding((LinearLayout) rootView, binding_waitingLayout,
          binding_headerLayout, listView, nonelay, tipInfo);
    }
    // Example: if headerlay is missing, the default_anim_bg lookup and its nested bind complete
    // first, the break leaves id as R.id.headerlay, and the message ends with a name of the form
    // package:id/headerlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
