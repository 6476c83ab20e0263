/*
 * Binds the lanneno_v2_info_imglink layout: bind requires one PDImageLinkLayout, found under the
 * id lay, and exposes the LinearLayout root both through getRoot and as container. When that child
 * is missing, bind throws an exception naming its id.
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
import com.lanmetro.pbook.activity.home.pagedetails.PDImageLinkLayout;

public final class LannenoV2InfoImglinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDImageLinkLayout imageLinkLayout;

  @NonNull
  public final LinearLayout container;

  private LannenoV2InfoImglinkBinding(@NonNull LinearLayout rootView,
      @NonNull PDImageLinkLayout imageLinkLayout, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.imageLinkLayout = imageLinkLayout;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LannenoV2InfoImglinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout parameters that need a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LannenoV2InfoImglinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lanneno_v2_info_imglink, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LannenoV2InfoImglinkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The field imageLinkLayout is filled from R.id.lay, so the field name and the id differ.
      id = R.id.lay;
      // The view under R.id.lay must be a PDImageLinkLayout or a subclass, or the assignment
      // throws ClassCastException.
      PDImageLinkLayout imageLinkLayout = rootView.findViewById(id);
      if (imageLinkLayout == null) {
        break missingId;
      }

      // Cast after the lookup, so a missing lay is reported before a wrong root type.
      LinearLayout container = (LinearLayout) rootView;

      // rootView and container are the same object.
      return new LannenoV2InfoImglinkBinding((LinearLayout) rootView, imageLinkLayout,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
