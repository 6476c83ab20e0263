/*
 * Wraps the fragment_wordmem_layout root, a RelativeLayout, in a binding that does no child
 * lookups. inflate builds the tree, and bind reuses the root as contentLayout. The only ways bind
 * can fail are a null view or a root of another type.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

import java.util.Objects;

public final class FragmentWordmemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always the same object as the root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  private FragmentWordmemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordmemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordmemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wordmem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordmemLayoutBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds: without this check a null view would yield a binding
    // whose fields are null. Instead it throws a NullPointerException with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException when the root is not a RelativeLayout.
    RelativeLayout contentLayout = (RelativeLayout) rootView;

    return new FragmentWordmemLayoutBinding((RelativeLayout) rootView, contentLayout);
  }
}
