/*
 * Binds the activity_teacher_class_detail layout, with a LinearLayout root, to three child views
 * found by id. Inflate creates the views and passes the root to bind. Bind returns an instance
 * only when all three are present and otherwise throws naming the missing id.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ActivityTeacherClassDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClassMessage;

  @NonNull
  public final LinearLayout llLearnTask;

  @NonNull
  public final View view;

  /**
   * Called only by bind once all three lookups succeeded.
   */
  private ActivityTeacherClassDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llClassMessage, @NonNull LinearLayout llLearnTask, @NonNull View view) {
    this.rootView = rootView;
    this.llClassMessage = llClassMessage;
    this.llLearnTask = llLearnTask;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a parent only lends layout params, and attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.activity_teacher_class_detail, parent, false);
    // Needs a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherClassDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break here skips the return and falls to the throw that reports the id.
    missingId: {
      id = R.id.ll_class_message;
      LinearLayout llClassMessage = (LinearLayout) rootView.findViewById(id);
      if (llClassMessage == null) {
        break missingId;
      }

      id = R.id.ll_learn_task;
      LinearLayout llLearnTask = (LinearLayout) rootView.findViewById(id);
      if (llLearnTask == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The cast means the root must be a LinearLayout.
      return new ActivityTeacherClassDetailBinding((LinearLayout) rootView, llClassMessage,
          llLearnTask, view);
    }
    // id holds the first lookup that came back null; it is turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
