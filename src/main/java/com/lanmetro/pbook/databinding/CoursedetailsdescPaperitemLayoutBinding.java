/*
 * Wraps the coursedetailsdesc_paperitem_layout tree, a LinearLayout root with one ImageView,
 * paperImage, looked up under the ID paperimg. The inflate overloads produce the tree and bind
 * returns the wrapper or throws, naming the missing ID.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class CoursedetailsdescPaperitemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView paperImage;

  private CoursedetailsdescPaperitemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView paperImage) {
    this.rootView = rootView;
    this.paperImage = paperImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursedetailsdescPaperitemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursedetailsdescPaperitemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only informs layout params, because attachToRoot is false here. The
    // addView below handles attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.coursedetailsdesc_paperitem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursedetailsdescPaperitemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The generic findViewById result is cast to ImageView on assignment. A view of another type
      // under this ID throws ClassCastException rather than breaking to the missing-ID path.
      id = R.id.paperimg;
      ImageView paperImage = rootView.findViewById(id);
      if (paperImage == null) {
        break missingId;
      }

      return new CoursedetailsdescPaperitemLayoutBinding((LinearLayout) rootView, paperImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
