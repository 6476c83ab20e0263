/*
 * Inflates or wraps the fragment_office layout and holds typed references to its LinearLayout root
 * and three text views. Both inflate overloads end in bind, which resolves each text view by id or
 * throws for the first missing one.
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

public final class FragmentOfficeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.tv_class_task; myClass and studentWork come from R.id.tv_my_class and
   * R.id.tv_student_work.
   */
  @NonNull
  public final TextView classTask;

  @NonNull
  public final TextView myClass;

  @NonNull
  public final TextView studentWork;

  private FragmentOfficeBinding(@NonNull LinearLayout rootView, @NonNull TextView classTask,
      @NonNull TextView myClass, @NonNull TextView studentWork) {
    this.rootView = rootView;
    this.classTask = classTask;
    this.myClass = myClass;
    this.studentWork = studentWork;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching is left to the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfficeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported below.
    int id;
    // If tv_my_class is missing, the break leaves id at R.id.tv_my_class and tv_student_work is
    // never checked.
    missingId: {
      id = R.id.tv_class_task;
      TextView classTask = rootView.findViewById(id);
      if (classTask == null) {
        break missingId;
      }

      id = R.id.tv_my_class;
      TextView myClass = rootView.findViewById(id);
      if (myClass == null) {
        break missingId;
      }

      id = R.id.tv_student_work;
      TextView studentWork = rootView.findViewById(id);
      if (studentWork == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentOfficeBinding((LinearLayout) rootView, classTask, myClass, studentWork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
