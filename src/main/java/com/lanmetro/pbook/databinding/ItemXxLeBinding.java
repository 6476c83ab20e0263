/*
 * Binds the item_xx_le layout, whose root is an EasyFlipView containing two RoundImageViews. The
 * inflate overloads create the tree and pass it to bind. bind casts the root first, then finds the
 * two image views by ID and throws on the first missing one. The flip view is exposed both as
 * flipView and through getRoot.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.customer.RoundImageView;
import com.wajahatkarim3.easyflipview.EasyFlipView;

public final class ItemXxLeBinding implements ViewBinding {
  @NonNull
  private final EasyFlipView rootView;

  /**
   * The same EasyFlipView as getRoot, assigned by a cast, not by an ID lookup.
   */
  @NonNull
  public final EasyFlipView flipView;

  @NonNull
  public final RoundImageView ivXxlAnswer;

  @NonNull
  public final RoundImageView ivXxlPuzzle;

  private ItemXxLeBinding(@NonNull EasyFlipView rootView, @NonNull EasyFlipView flipView,
      @NonNull RoundImageView ivXxlAnswer, @NonNull RoundImageView ivXxlPuzzle) {
    this.rootView = rootView;
    this.flipView = flipView;
    this.ivXxlAnswer = ivXxlAnswer;
    this.ivXxlPuzzle = ivXxlPuzzle;
  }

  @Override
  @NonNull
  public EasyFlipView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXxLeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXxLeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and attached with addView only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_xx_le, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXxLeBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root of the wrong type fails with
    // ClassCastException before a missing child could be reported.
    EasyFlipView flipView = (EasyFlipView) rootView;

    int id;
    missingId: {
      // iv_xxl_answer is looked up before iv_xxl_puzzle. If both are missing, the message names
      // only iv_xxl_answer, because the block exits at the first failure.
      id = R.id.iv_xxl_answer;
      RoundImageView ivXxlAnswer = rootView.findViewById(id);
      if (ivXxlAnswer == null) {
        break missingId;
      }

      id = R.id.iv_xxl_puzzle;
      RoundImageView ivXxlPuzzle = rootView.findViewById(id);
      if (ivXxlPuzzle == null) {
        break missingId;
      }

      // Reached only when both image views were found. The root is cast again here for the private
      // constructor.
      return new ItemXxLeBinding((EasyFlipView) rootView, flipView, ivXxlAnswer, ivXxlPuzzle);
    }
    // id holds whichever of the two IDs failed and is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
