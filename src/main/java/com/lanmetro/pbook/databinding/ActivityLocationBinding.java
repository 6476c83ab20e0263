/*
 * Holds direct references to the views of the activity_location layout: a RelativeLayout root with
 * an image and a linear layout. Both inflate overloads end in bind, which looks up each required
 * child by ID and either builds the holder or throws a NullPointerException naming the first ID it
 * could not find.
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

public final class ActivityLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgGpsMe;

  @NonNull
  public final LinearLayout layoutBaseMapBrack;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private ActivityLocationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgGpsMe,
      @NonNull LinearLayout layoutBaseMapBrack) {
    this.rootView = rootView;
    this.imgGpsMe = imgGpsMe;
    this.layoutBaseMapBrack = layoutBaseMapBrack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, not the parent, while parent
    // can still supply layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_location, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID still in id.
    int id;
    // Checks run in field order, so if both views are absent the exception names img_gps_me, the
    // first one tried.
    missingId: {
      id = R.id.img_gps_me;
      ImageView imgGpsMe = rootView.findViewById(id);
      if (imgGpsMe == null) {
        break missingId;
      }

      id = R.id.layout_base_map_brack;
      LinearLayout layoutBaseMapBrack = rootView.findViewById(id);
      if (layoutBaseMapBrack == null) {
        break missingId;
      }

      // The cast requires the passed view itself to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new ActivityLocationBinding((RelativeLayout) rootView, imgGpsMe, layoutBaseMapBrack);
    }
    // getResourceName turns the integer ID back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
