/*
 * Gives typed access to the item_click_read layout, a RelativeLayout containing one
 * RoundImageView. inflate builds the tree and bind resolves the image by id, returning a binding
 * or throwing with the missing id's name.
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
import com.lanmetro.pbook.customer.RoundImageView;

public final class ItemClickReadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RoundImageView answer;

  @NonNull
  public final RelativeLayout container;

  private ItemClickReadBinding(@NonNull RelativeLayout root, @NonNull RoundImageView answer,
      @NonNull RelativeLayout container) {
    this.root = root;
    this.answer = answer;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemClickReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClickReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is kept as the root for bind, and attaching to parent happens separately
    // below.
    View root = inflater.inflate(R.layout.item_click_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClickReadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This is the only lookup, so the missing-view exception from this method can only name
      // iv_answer.
      id = R.id.iv_answer;
      RoundImageView answer = rootView.findViewById(id);
      if (answer == null) {
        break missingId;
      }

      // container is the top view itself, so it equals getRoot(). The cast fails with
      // ClassCastException for a top view that is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ItemClickReadBinding((RelativeLayout) rootView, answer, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
