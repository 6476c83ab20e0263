/*
 * Binds the activity_trimmer_layout layout, whose root LinearLayout must contain a
 * VideoTrimmerView with id trimmer_view. inflate expands the layout, adds it to the parent only
 * when asked, and delegates to bind, which performs the single lookup and returns a binding
 * exposing that view and the root.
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
import com.lanmetro.pbook.customer.videocrop.widget.VideoTrimmerView;

public final class ActivityTrimmerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoTrimmerView trimmerView;

  private ActivityTrimmerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull VideoTrimmerView trimmerView) {
    this.rootView = rootView;
    this.trimmerView = trimmerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrimmerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.trimmer_view;
      // findViewById searches the whole subtree under rootView, not only direct children, so
      // trimmer_view may sit at any depth. If it is absent, the labelled block is left and the
      // exception below reports trimmer_view.
      VideoTrimmerView trimmerView = (VideoTrimmerView) rootView.findViewById(id);
      if (trimmerView == null) {
        break missingId;
      }

      return new ActivityTrimmerLayoutBinding((LinearLayout) rootView, trimmerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
