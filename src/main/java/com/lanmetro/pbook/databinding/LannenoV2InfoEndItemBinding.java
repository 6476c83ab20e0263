/*
 * Binds the lanneno_v2_info_end_item layout, which exposes only its LinearLayout root, both
 * through getRoot and as container.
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

public final class LannenoV2InfoEndItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private LannenoV2InfoEndItemBinding(@NonNull LinearLayout rootView,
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
  public static LannenoV2InfoEndItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout parameters that need a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LannenoV2InfoEndItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lanneno_v2_info_end_item, parent, false);
    // parent must be non-null here, since it is dereferenced when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LannenoV2InfoEndItemBinding bind(@NonNull View rootView) {
    // No ids are looked up, so a non-null LinearLayout root is the only requirement; null is
    // rejected with a message that holds just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout container = (LinearLayout) rootView;

    // Both constructor arguments are the same object, so getRoot() and container are
    // interchangeable.
    return new LannenoV2InfoEndItemBinding((LinearLayout) rootView, container);
  }
}
