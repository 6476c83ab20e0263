/*
 * Binds the lanneno_v2_info_img layout: bind requires one ImageView under R.id.img and exposes the
 * LinearLayout root both through getRoot and as container, throwing with the id's name when the
 * image view is missing.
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

public final class LannenoV2InfoImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout container;

  private LannenoV2InfoImgBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.img = img;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LannenoV2InfoImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout parameters that need a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LannenoV2InfoImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lanneno_v2_info_img, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LannenoV2InfoImgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.img;
      // The view under R.id.img must be an ImageView or a subclass; any other type makes the
      // assignment throw ClassCastException.
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // Unlike in the audio and text bindings, this cast follows the lookup, so a missing img is
      // reported before a wrong root type.
      LinearLayout container = (LinearLayout) rootView;

      // rootView and container are the same object.
      return new LannenoV2InfoImgBinding((LinearLayout) rootView, img, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
