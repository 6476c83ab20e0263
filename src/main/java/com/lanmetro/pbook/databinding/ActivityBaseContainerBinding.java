/*
 * Wraps the activity_base_container layout, whose LinearLayout root is also exposed as the
 * container field. Unlike the lookups by id in the other bindings, bind needs no child search, so
 * the only failure it reports is a null root.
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

public final class ActivityBaseContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so views added here go directly under the root.
   */
  @NonNull
  public final LinearLayout container;

  private ActivityBaseContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_base_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseContainerBinding bind(@NonNull View rootView) {
    // Without this check the casts below would accept null, and the holder would store null in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the container.
    LinearLayout container = (LinearLayout) rootView;

    return new ActivityBaseContainerBinding((LinearLayout) rootView, container);
  }
}
