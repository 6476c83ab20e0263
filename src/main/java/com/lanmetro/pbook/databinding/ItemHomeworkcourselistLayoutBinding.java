/*
 * Wraps the item_homeworkcourselist_layout resource, whose root is a LinearLayout with one
 * TextView under id course_name. Both inflate overloads build the view tree and hand it to bind,
 * which performs the only lookup and throws if that view is absent. Callers then read courseName
 * and place getRoot() in a list or parent.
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

public final class ItemHomeworkcourselistLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseName;

  private ItemHomeworkcourselistLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView courseName) {
    this.rootView = rootView;
    this.courseName = courseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeworkcourselistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeworkcourselistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_* attributes resolve against
    // parent without adding it; the add happens below only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_homeworkcourselist_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeworkcourselistLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.course_name;
      TextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      return new ItemHomeworkcourselistLayoutBinding((LinearLayout) rootView, courseName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
