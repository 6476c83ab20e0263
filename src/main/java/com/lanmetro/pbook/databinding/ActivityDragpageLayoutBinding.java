/*
 * Binds the activity_dragpage_layout layout to six required views under a LinearLayout root: a
 * RelativeLayout, four ImageViews and a NoScrollViewPager. Both inflate methods end in bind, which
 * checks each ID in declaration order and builds the binding only after every lookup has returned
 * a view. Callers then reach the views through the public final fields and the root through
 * getRoot.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.dragpage.NoScrollViewPager;

public final class ActivityDragpageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout allflag;

  @NonNull
  public final ImageView centersu;

  @NonNull
  public final ImageView closesu;

  @NonNull
  public final ImageView leftsu;

  @NonNull
  public final NoScrollViewPager pager;

  @NonNull
  public final ImageView rightsu;

  private ActivityDragpageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout allflag, @NonNull ImageView centersu, @NonNull ImageView closesu,
      @NonNull ImageView leftsu, @NonNull NoScrollViewPager pager, @NonNull ImageView rightsu) {
    this.rootView = rootView;
    this.allflag = allflag;
    this.centersu = centersu;
    this.closesu = closesu;
    this.leftsu = leftsu;
    this.pager = pager;
    this.rightsu = rightsu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDragpageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDragpageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dragpage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDragpageLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.allflag;
      RelativeLayout allflag = rootView.findViewById(id);
      if (allflag == null) {
        break missingId;
      }

      id = R.id.centersu;
      ImageView centersu = rootView.findViewById(id);
      if (centersu == null) {
        break missingId;
      }

      id = R.id.closesu;
      ImageView closesu = rootView.findViewById(id);
      if (closesu == null) {
        break missingId;
      }

      id = R.id.leftsu;
      ImageView leftsu = rootView.findViewById(id);
      if (leftsu == null) {
        break missingId;
      }

      id = R.id.pager;
      // Declared as NoScrollViewPager, so a view of another class under the pager ID throws
      // ClassCastException here instead of being reported as missing.
      NoScrollViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.rightsu;
      ImageView rightsu = rootView.findViewById(id);
      if (rightsu == null) {
        break missingId;
      }

      // All six views are non-null at this point; the root cast to LinearLayout must match the
      // layout's root element, or a ClassCastException is thrown.
      return new ActivityDragpageLayoutBinding((LinearLayout) rootView, allflag, centersu, closesu,
          leftsu, pager, rightsu);
    }
    // Only a break from the block reaches here, with id set to the lookup that returned null, so
    // the exception names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
