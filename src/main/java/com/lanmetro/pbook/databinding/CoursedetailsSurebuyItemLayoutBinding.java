/*
 * Wraps the coursedetails_surebuy_item_layout tree, a LinearLayout root holding one required
 * TextView, packageInfo. inflate builds the tree and bind fetches that single child, throwing if
 * it is absent.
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

public final class CoursedetailsSurebuyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView packageInfo;

  private CoursedetailsSurebuyItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView packageInfo) {
    this.rootView = rootView;
    this.packageInfo = packageInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursedetailsSurebuyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursedetailsSurebuyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent without attaching yields parent-specific layout params. A true
    // attachToParent then adds the view by hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.coursedetails_surebuy_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursedetailsSurebuyItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, the labeled block either returns a binding or falls through to
      // report packageinfo as missing.
      id = R.id.packageinfo;
      TextView packageInfo = rootView.findViewById(id);
      if (packageInfo == null) {
        break missingId;
      }

      return new CoursedetailsSurebuyItemLayoutBinding((LinearLayout) rootView, packageInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
