/*
 * Wraps the coursedetails_carousel_layout tree, a LinearLayout root, with references to its
 * dot_lays LinearLayout and its vp InsideViewPager. The inflate overloads create the tree and
 * delegate to bind. bind checks both IDs in turn and throws, naming the first one it cannot find.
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
import com.lanmetro.pbook.widget.InsideViewPager;

public final class CoursedetailsCarouselLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dotLayout;

  @NonNull
  public final InsideViewPager viewPager;

  private CoursedetailsCarouselLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dotLayout, @NonNull InsideViewPager viewPager) {
    this.rootView = rootView;
    this.dotLayout = dotLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursedetailsCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursedetailsCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here with attach false only shapes the root's layout params. The addView below
    // does the attaching, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.coursedetails_carousel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursedetailsCarouselLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dot_lays;
      LinearLayout dotLayout = rootView.findViewById(id);
      if (dotLayout == null) {
        break missingId;
      }

      id = R.id.vp;
      InsideViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // This cast requires the root itself to be a LinearLayout. Any other root type throws
      // ClassCastException here, even when both children were found.
      return new CoursedetailsCarouselLayoutBinding((LinearLayout) rootView, dotLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
