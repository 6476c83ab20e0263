/*
 * Gives typed access to the views of R.layout.selector_puzzle_layout_tv, with the same shape as
 * the binding for selector_puzzle_layout: a RelativeLayout root, a FrameLayout container and two
 * ImageViews. Both inflate overloads build the tree from the tv layout and pass it to bind, which
 * finds container, img1 and img2 in that order and throws on the first one absent. Any binding
 * returned therefore has all three fields set.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class SelectorPuzzleLayoutTvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  private SelectorPuzzleLayoutTvBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull ImageView img1, @NonNull ImageView img2) {
    this.rootView = rootView;
    this.container = container;
    this.img1 = img1;
    this.img2 = img2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectorPuzzleLayoutTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectorPuzzleLayoutTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource here is the tv variant; the inflater gets parent only for layout params,
    // and the view is added below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.selector_puzzle_layout_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectorPuzzleLayoutTvBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the first absent view; if container is missing, img1 and img2 are never
    // searched.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout, even when all
      // three children were found.
      return new SelectorPuzzleLayoutTvBinding((RelativeLayout) rootView, container, img1, img2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
