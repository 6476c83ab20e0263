/*
 * Binds a courseclass_griditem_layout view tree: bind finds the img ImageView and the info
 * TextView under a RelativeLayout root and wraps the three views in an immutable holder. inflate
 * builds the tree first and then delegates to bind.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class CourseclassGriditemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView info;

  private CourseclassGriditemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView img,
      @NonNull TextView info) {
    this.rootView = rootView;
    this.img = img;
    this.info = info;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseclassGriditemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseclassGriditemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching is done separately so that bind receives
    // the item's root rather than the parent.
    View root = inflater.inflate(R.layout.courseclass_griditem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseclassGriditemLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // With only two lookups, a break leaves id as either R.id.img or R.id.info. img is checked
    // first, so if both are missing, the exception names img.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; otherwise this cast throws.
      return new CourseclassGriditemLayoutBinding((RelativeLayout) rootView, img, info);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
