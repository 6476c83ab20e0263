/*
 * Wraps the custom_linepot_layout view tree: inflate or bind finds the single child dot_lays and
 * pairs it with the LinearLayout root in one instance whose fields never change.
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

public final class CustomLinepotLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dotLays;

  private CustomLinepotLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dotLays) {
    this.rootView = rootView;
    this.dotLays = dotLays;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLinepotLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLinepotLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the returned root is the inflated view; when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.custom_linepot_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLinepotLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dot_lays;
      LinearLayout dotLays = rootView.findViewById(id);
      if (dotLays == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout or the cast throws; findViewById also checks the
      // root, so a root carrying the dot_lays id would be returned as dotLays too.
      return new CustomLinepotLayoutBinding((LinearLayout) rootView, dotLays);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
