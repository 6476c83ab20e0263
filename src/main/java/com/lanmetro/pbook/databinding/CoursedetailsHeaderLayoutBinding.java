/*
 * Wraps the coursedetails_header_layout tree, a RelativeLayout root, with references to its back,
 * comment and share image views. The inflate overloads create the tree and then call bind. bind
 * finds each image view by ID in that order and throws on the first one missing, naming it by
 * resource name.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class CoursedetailsHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView comment;

  @NonNull
  public final ImageView share;

  private CoursedetailsHeaderLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView back, @NonNull ImageView comment, @NonNull ImageView share) {
    this.rootView = rootView;
    this.back = back;
    this.comment = comment;
    this.share = share;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursedetailsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursedetailsHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can give the root layout params that match parent.
    // Attaching waits for the explicit addView, which fails on a null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.coursedetails_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursedetailsHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.comment;
      ImageView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, this one casts the root to RelativeLayout.
      // Binding a tree with another root type throws ClassCastException.
      return new CoursedetailsHeaderLayoutBinding((RelativeLayout) rootView, back, comment, share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
