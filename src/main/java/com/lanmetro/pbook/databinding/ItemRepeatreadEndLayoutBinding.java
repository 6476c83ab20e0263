/*
 * Wraps item_repeatread_end_layout, whose binding keeps no child views, only its LinearLayout
 * root. inflate builds the tree and passes it to bind, which checks the root and wraps it.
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

public final class ItemRepeatreadEndLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemRepeatreadEndLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepeatreadEndLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepeatreadEndLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the return value stays the layout root, so bind gets it rather
    // than parent.
    View root = inflater.inflate(R.layout.item_repeatread_end_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepeatreadEndLayoutBinding bind(@NonNull View rootView) {
    // Since nothing is looked up by id, a null root is the only case rejected by name, and the
    // message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemRepeatreadEndLayoutBinding((LinearLayout) rootView);
  }
}
