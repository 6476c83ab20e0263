/*
 * Wraps the item_teacher_problem_options layout, whose whole content is a single SpanTextView
 * root. No child lookups are needed: bind checks for null, casts the root and stores it under both
 * getRoot and optionText.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.garbedor.doer.SpanTextView;

public final class ItemTeacherProblemOptionsBinding implements ViewBinding {
  @NonNull
  private final SpanTextView rootView;

  @NonNull
  public final SpanTextView optionText;

  private ItemTeacherProblemOptionsBinding(@NonNull SpanTextView rootView,
      @NonNull SpanTextView optionText) {
    this.rootView = rootView;
    this.optionText = optionText;
  }

  @Override
  @NonNull
  public SpanTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherProblemOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherProblemOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_teacher_problem_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherProblemOptionsBinding bind(@NonNull View rootView) {
    // Needed because nothing below dereferences the view: casting null succeeds, and without this
    // check a binding holding null views would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // optionText and the root are the same object. A root that is not a SpanTextView throws
    // ClassCastException here.
    SpanTextView optionText = (SpanTextView) rootView;

    return new ItemTeacherProblemOptionsBinding((SpanTextView) rootView, optionText);
  }
}
