/*
 * Wraps the layout2 layout, which has no child views to look up, so an instance holds only its
 * LinearLayout root. inflate builds the tree, and bind wraps whatever root it is given.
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

public final class Layout2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private Layout2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Layout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Layout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent only sets layout params; the root is added to the parent on the
    // next lines only when asked.
    View root = inflater.inflate(R.layout.layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Layout2Binding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are searched; the cast throws ClassCastException for a root that is not a
    // LinearLayout.
    return new Layout2Binding((LinearLayout) rootView);
  }
}
