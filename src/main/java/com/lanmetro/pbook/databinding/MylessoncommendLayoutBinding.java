/*
 * Binds the mylessoncommend_layout tree, a LinearLayout root with two ImageViews and three
 * TextViews, to public final fields. inflate creates the tree and passes it to bind. bind finds
 * clock, clockinfo, desc, img and name in that order and throws NullPointerException naming the
 * first one that is missing, so a returned binding has no null field.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class MylessoncommendLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * clock and clockinfo are separate ids. clock is looked up first, so a layout missing both
   * reports clock.
   */
  @NonNull
  public final ImageView clock;

  @NonNull
  public final TextView clockinfo;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  private MylessoncommendLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView clock,
      @NonNull TextView clockinfo, @NonNull TextView desc, @NonNull ImageView img,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.clock = clock;
    this.clockinfo = clockinfo;
    this.desc = desc;
    this.img = img;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MylessoncommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is inflated detached and the root layout params from the XML
    // are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MylessoncommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mylessoncommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MylessoncommendLayoutBinding bind(@NonNull View rootView) {
    // The labeled block lets each failed lookup jump with break straight to the shared error path,
    // skipping the remaining lookups and the constructor.
    int id;
    missingId: {
      ImageView clock = rootView.findViewById(R.id.clock);
      if (clock == null) {
        id = R.id.clock;
        break missingId;
      }

      TextView clockinfo = rootView.findViewById(R.id.clockinfo);
      if (clockinfo == null) {
        id = R.id.clockinfo;
        break missingId;
      }

      TextView desc = rootView.findViewById(R.id.desc);
      if (desc == null) {
        id = R.id.desc;
        break missingId;
      }

      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        id = R.id.img;
        break missingId;
      }

      TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        id = R.id.name;
        break missingId;
      }

      // Built only when all five lookups succeed; the cast assumes the layout root is a
      // LinearLayout.
      return new MylessoncommendLayoutBinding((LinearLayout) rootView, clock, clockinfo, desc, img,
          name);
    }
    // Worked case: with clock, clockinfo and desc present but img absent, id is R.id.img and the
    // exception message ends with package:id/img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
