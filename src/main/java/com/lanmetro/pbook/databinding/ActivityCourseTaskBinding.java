/*
 * Gives typed, final access to thirteen views of the activity_course_task layout: the LinearLayout
 * root plus twelve children found by id. inflate builds the tree and calls bind, and bind is the
 * only caller of the private constructor, so every instance holds views that were all present at
 * bind time. Lookups run in the order listed and stop at the first absent id. That id's resource
 * name goes into the NullPointerException thrown in place of a result.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.MyGridView;

public final class ActivityCourseTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Found under R.id.gv; the field name and the id differ, so search the layout by id, not by
   * field name.
   */
  @NonNull
  public final MyGridView gridView;

  /**
   * Found under R.id.iv, which is distinct from ivBack's R.id.iv_back.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llSelectCourse;

  @NonNull
  public final RelativeLayout rlCourse;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPublish;

  /**
   * Declared as EditText although named like the TextView fields; a plain TextView under
   * tv_task_desc would fail in bind.
   */
  @NonNull
  public final EditText tvTaskDesc;

  @NonNull
  public final EditText tvTaskTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  private ActivityCourseTaskBinding(@NonNull LinearLayout root, @NonNull MyGridView gridView,
      @NonNull ImageView ivImage, @NonNull ImageView ivBack, @NonNull LinearLayout llSelectCourse,
      @NonNull RelativeLayout rlCourse, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvPublish, @NonNull EditText tvTaskDesc, @NonNull EditText tvTaskTitle,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.root = root;
    this.gridView = gridView;
    this.ivImage = ivImage;
    this.ivBack = ivBack;
    this.llSelectCourse = llSelectCourse;
    this.rlCourse = rlCourse;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvPublish = tvPublish;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCourseTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_task, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseTaskBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is assigned first so that a break below still carries the id that failed. For
      // example, if tv_publish is missing, the seven views before it were found, the rest are not
      // searched, and the message names tv_publish.
      id = R.id.gv;
      MyGridView gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_select_course;
      LinearLayout llSelectCourse = rootView.findViewById(id);
      if (llSelectCourse == null) {
        break missingId;
      }

      id = R.id.rl_course;
      RelativeLayout rlCourse = rootView.findViewById(id);
      if (rlCourse == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_task_desc;
      EditText tvTaskDesc = rootView.findViewById(id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tv_task_title;
      EditText tvTaskTitle = rootView.findViewById(id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException here even
      // though every child was found.
      return new ActivityCourseTaskBinding((LinearLayout) rootView, gridView, ivImage, ivBack,
          llSelectCourse, rlCourse, tvDesc, tvName, tvPublish, tvTaskDesc, tvTaskTitle, tvTitle,
          view);
    }
    // Turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
