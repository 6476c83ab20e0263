/*
 * Wraps the dialog_task_publish layout: a LinearLayout root holding a dismiss image and two
 * LinearLayout children. The inflate overloads inflate the layout detached, optionally add it to a
 * parent, and pass the root to bind. bind resolves the three children in order and creates the
 * binding only when all exist; otherwise it throws. A constructed binding therefore has no null
 * fields.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class DialogTaskPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final LinearLayout llCourseTask;

  @NonNull
  public final LinearLayout llPageTask;

  private DialogTaskPublishBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDismiss,
      @NonNull LinearLayout llCourseTask, @NonNull LinearLayout llPageTask) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.llCourseTask = llCourseTask;
    this.llPageTask = llPageTask;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root's own layout parameters from the XML are not applied and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root rather than parent. The later
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_task_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskPublishBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // ivDismiss is filled from the view with ID iv_dissmiss; the spelling in the ID differs from
      // the field name.
      id = R.id.iv_dissmiss;
      ImageView ivDismiss = rootView.findViewById(id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.ll_course_task;
      LinearLayout llCourseTask = rootView.findViewById(id);
      if (llCourseTask == null) {
        break missingId;
      }

      id = R.id.ll_page_task;
      LinearLayout llPageTask = rootView.findViewById(id);
      if (llPageTask == null) {
        break missingId;
      }

      // The children are checked above, but the root's type is only enforced by this cast to
      // LinearLayout.
      return new DialogTaskPublishBinding((LinearLayout) rootView, ivDismiss, llCourseTask,
          llPageTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
