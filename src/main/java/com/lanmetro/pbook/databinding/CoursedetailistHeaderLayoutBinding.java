/*
 * Binds the coursedetailist_header_layout tree: inflate builds it and calls bind, which finds four
 * child views by ID under a LinearLayout root and passes them to the private constructor. The
 * result is immutable. A missing view ends bind with a NullPointerException naming its ID.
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

public final class CoursedetailistHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout headlay;

  @NonNull
  public final ImageView leftImg;

  /**
   * Private, so only bind can create instances, and only after all four lookups succeed.
   */
  private CoursedetailistHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLeft, @NonNull TextView headerText,
      @NonNull RelativeLayout headlay, @NonNull ImageView leftImg) {
    this.rootView = rootView;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.headlay = headlay;
    this.leftImg = leftImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursedetailistHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursedetailistHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attachment is deferred to addView so that bind receives
    // this layout's root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.coursedetailist_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursedetailistHeaderLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id tracks the lookup in progress, so the exception names the first missing view. With
    // header_left and header_text present but headlay missing, the third check breaks and the
    // message names headlay.
    missingId: {
      id = R.id.header_left;
      LinearLayout headerLeft = rootView.findViewById(id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.headlay;
      RelativeLayout headlay = rootView.findViewById(id);
      if (headlay == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout; a root of another type throws ClassCastException.
      return new CoursedetailistHeaderLayoutBinding((LinearLayout) rootView, headerLeft, headerText,
          headlay, leftImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
