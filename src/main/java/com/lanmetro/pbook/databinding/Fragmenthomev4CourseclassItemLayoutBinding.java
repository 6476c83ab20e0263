/*
 * Binds the fragmenthomev4_courseclass_item_layout tree, a RelativeLayout root holding one image
 * and one text view, to typed fields. Both inflate overloads end in bind. bind requires img and
 * then info, and throws a NullPointerException naming whichever is the first one absent.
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


public final class Fragmenthomev4CourseclassItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView info;

  private Fragmenthomev4CourseclassItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView img, @NonNull TextView info) {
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
  public static Fragmenthomev4CourseclassItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without layout params from a parent; the three-argument form
    // is needed to get them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Fragmenthomev4CourseclassItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params from that parent
    // without adding it, so the caller can add it later.
    View root = inflater.inflate(R.layout.fragmenthomev4_courseclass_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Fragmenthomev4CourseclassItemLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so that a missing view can be reported by name.
    int id;
    // If img is absent, info is never searched and the message names img.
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

      // The root cast throws ClassCastException if the inflated root is not a RelativeLayout.
      return new Fragmenthomev4CourseclassItemLayoutBinding((RelativeLayout) rootView, img, info);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
