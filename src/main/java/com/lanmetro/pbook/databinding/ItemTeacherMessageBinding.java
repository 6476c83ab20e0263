/*
 * Holds typed references to the views of the item_teacher_message layout, whose root must be a
 * ConstraintLayout. Both inflate overloads build the view tree and pass its root to bind. A caller
 * that already has such a tree can call bind directly. bind looks up seven required child views by
 * ID in a fixed order and throws on the first one it cannot find. After that the binding only
 * hands out the views captured at bind time and never searches the tree again.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.garbedor.doer.SpanTextView;
import com.lanmetro.pbook.customer.RoundImageView;
import com.lanmetro.pbook.widget.NoScrollListView;

public final class ItemTeacherMessageBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with the ConstraintLayout type, so callers get the
   * concrete root class without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ONE;

  @NonNull
  public final RoundImageView ivTeacherHeader;

  @NonNull
  public final RoundImageView ivTeacherProblem;

  @NonNull
  public final LinearLayout llTeacherProblem;

  @NonNull
  public final NoScrollListView lvTeacher;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final SpanTextView tvTeacherProblem;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private ItemTeacherMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ONE,
      @NonNull RoundImageView ivTeacherHeader, @NonNull RoundImageView ivTeacherProblem,
      @NonNull LinearLayout llTeacherProblem, @NonNull NoScrollListView lvTeacher,
      @NonNull TextView tvTeacherName, @NonNull SpanTextView tvTeacherProblem) {
    this.rootView = rootView;
    this.ONE = ONE;
    this.ivTeacherHeader = ivTeacherHeader;
    this.ivTeacherProblem = ivTeacherProblem;
    this.llTeacherProblem = llTeacherProblem;
    this.lvTeacher = lvTeacher;
    this.tvTeacherName = tvTeacherName;
    this.tvTeacherProblem = tvTeacherProblem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the layout_
    // attributes on the XML root are dropped until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives matching layout params, and the inflater is
    // always told not to attach. Attaching is done by addView below, so the root of the inflated
    // layout is returned rather than the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_teacher_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherMessageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed.
    int id;
    missingId: {
      // Each lookup assigns id first and stops at the first view it cannot find. For example, if
      // iv_teacher_problem is absent, the first two lookups succeed, id is left at that ID and the
      // last four are never tried.
      id = R.id.iv_1;
      ImageView ONE = rootView.findViewById(id);
      if (ONE == null) {
        break missingId;
      }

      id = R.id.iv_teacher_header;
      RoundImageView ivTeacherHeader = rootView.findViewById(id);
      if (ivTeacherHeader == null) {
        break missingId;
      }

      id = R.id.iv_teacher_problem;
      RoundImageView ivTeacherProblem = rootView.findViewById(id);
      if (ivTeacherProblem == null) {
        break missingId;
      }

      id = R.id.ll_teacher_problem;
      LinearLayout llTeacherProblem = rootView.findViewById(id);
      if (llTeacherProblem == null) {
        break missingId;
      }

      id = R.id.lv_teacher;
      NoScrollListView lvTeacher = rootView.findViewById(id);
      if (lvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_teacher_problem;
      SpanTextView tvTeacherProblem = rootView.findViewById(id);
      if (tvTeacherProblem == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a wrong root type shows up as
      // a ClassCastException and never as a missing-ID error.
      return new ItemTeacherMessageBinding((ConstraintLayout) rootView, ONE, ivTeacherHeader,
          ivTeacherProblem, llTeacherProblem, lvTeacher, tvTeacherName, tvTeacherProblem);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
