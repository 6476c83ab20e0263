/*
 * Wraps the record header layout, whose only bound child is the header_left container, and gives
 * that child and the RelativeLayout root as typed fields. Both inflate methods end in bind, which
 * looks the child up once and throws if the layout lacks it.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

/**
 * Binding for homeworkrecord_header_layout, the header of the homework record screens: a
 * RelativeLayout root holding header_left, the back button that HomeworkHeaderDoer looks up.
 */
public final class HomeworkrecordHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerLeft;

  private HomeworkrecordHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout headerLeft) {
    this.rootView = rootView;
    this.headerLeft = headerLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeworkrecordHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeworkrecordHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the RelativeLayout root that bind casts;
    // attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.homeworkrecord_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeworkrecordHeaderLayoutBinding bind(@NonNull View rootView) {
    // A missing header_left is reported with its full resource name in a NullPointerException and
    // never left as a null field.
    int id = R.id.header_left;
    LinearLayout headerLeft = rootView.findViewById(id);
    if (headerLeft == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new HomeworkrecordHeaderLayoutBinding((RelativeLayout) rootView, headerLeft);
  }
}
