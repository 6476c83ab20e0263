/*
 * Wraps the activity_video_interactive layout, a FrameLayout root holding one NoScrollViewPager
 * with id vp from the app's widget package. inflate and bind follow the same path as the other
 * bindings: expand without attaching, optionally call addView, then look up vp and fail with a
 * NullPointerException naming it if it is absent.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.NoScrollViewPager;

public final class ActivityVideoInteractiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoScrollViewPager vp;

  private ActivityVideoInteractiveBinding(@NonNull FrameLayout rootView,
      @NonNull NoScrollViewPager vp) {
    this.rootView = rootView;
    this.vp = vp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoInteractiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_interactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoInteractiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vp;
      NoScrollViewPager vp = (NoScrollViewPager) rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind also rejects, with ClassCastException, a view
      // tree whose top-level view is of another type, even when vp is present.
      return new ActivityVideoInteractiveBinding((FrameLayout) rootView, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
