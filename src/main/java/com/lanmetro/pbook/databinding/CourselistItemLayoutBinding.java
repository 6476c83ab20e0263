/*
 * Wraps the courselist_item_layout tree, a LinearLayout root holding course images, name and
 * age-range texts, an inner RelativeLayout and a badge image. inflate builds the tree and bind
 * resolves all six children, throwing on the first missing ID. The resulting fields are final, so
 * a holder that keeps this binding reuses the same view references for the life of the tree.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class CourselistItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final ImageView courseImageBg;

  @NonNull
  public final ImageView courseImageIfBuyed;

  @NonNull
  public final TextView courseInfoAgeRange;

  @NonNull
  public final TextView courseInfoName;

  @NonNull
  public final RelativeLayout itemLayout;

  private CourselistItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView badge,
      @NonNull ImageView courseImageBg, @NonNull ImageView courseImageIfBuyed,
      @NonNull TextView courseInfoAgeRange, @NonNull TextView courseInfoName,
      @NonNull RelativeLayout itemLayout) {
    this.rootView = rootView;
    this.badge = badge;
    this.courseImageBg = courseImageBg;
    this.courseImageIfBuyed = courseImageIfBuyed;
    this.courseInfoAgeRange = courseInfoAgeRange;
    this.courseInfoName = courseInfoName;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourselistItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourselistItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params suited to parent. A true
    // attachToParent then calls addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.courselist_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourselistItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in ID order, from courseli_img_bg to mc, not in field order. When several views
    // are missing, the one reported is the earliest in this sequence.
    missingId: {
      id = R.id.courseli_img_bg;
      ImageView courseImageBg = rootView.findViewById(id);
      if (courseImageBg == null) {
        break missingId;
      }

      id = R.id.courseli_img_ifbuyed;
      ImageView courseImageIfBuyed = rootView.findViewById(id);
      if (courseImageIfBuyed == null) {
        break missingId;
      }

      id = R.id.courseli_info_agerange;
      TextView courseInfoAgeRange = rootView.findViewById(id);
      if (courseInfoAgeRange == null) {
        break missingId;
      }

      id = R.id.courseli_info_name;
      TextView courseInfoName = rootView.findViewById(id);
      if (courseInfoName == null) {
        break missingId;
      }

      id = R.id.courselist_item_lay;
      RelativeLayout itemLayout = rootView.findViewById(id);
      if (itemLayout == null) {
        break missingId;
      }

      // badge is resolved last, from the ID mc, yet it is passed first to the constructor. The
      // call below relies on that argument order, not on lookup order.
      id = R.id.mc;
      ImageView badge = rootView.findViewById(id);
      if (badge == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast to succeed. Otherwise
      // ClassCastException is thrown after every child lookup passed.
      return new CourselistItemLayoutBinding((LinearLayout) rootView, badge, courseImageBg,
          courseImageIfBuyed, courseInfoAgeRange, courseInfoName, itemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
