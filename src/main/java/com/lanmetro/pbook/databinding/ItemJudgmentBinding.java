/*
 * Wraps item_judgment, a LinearLayout root with a single RoundImageView under id iv, exposed as
 * image. inflate builds the tree and calls bind, whose one lookup either yields the binding or, if
 * iv is absent, throws a NullPointerException naming that id.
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
import com.lanmetro.pbook.customer.RoundImageView;

public final class ItemJudgmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView image;

  private ItemJudgmentBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJudgmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload leaves the root's layout_* attributes unresolved until the caller
    // adds the view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJudgmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_judgment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJudgmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      RoundImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without checking, so a layout with another root type
      // fails here with ClassCastException.
      return new ItemJudgmentBinding((LinearLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
