/*
 * Binds the mvcachelist_footer_view layout, which exposes no child views by id, so the binding is
 * only a typed holder for its LinearLayout root.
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

public final class MvcachelistFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MvcachelistFooterViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MvcachelistFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MvcachelistFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mvcachelist_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MvcachelistFooterViewBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. The only checks are this null test, which
    // throws with the parameter name, and the cast below, which requires a LinearLayout root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MvcachelistFooterViewBinding((LinearLayout) rootView);
  }
}
