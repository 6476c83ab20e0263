/*
 * Gives typed access to the item_dictionary_home layout, a RelativeLayout with two RoundImageView
 * children. inflate builds the tree and bind resolves both images by id, returning a binding or
 * throwing with the first missing id's name.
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

public final class ItemDictionaryHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RoundImageView dictionaryImage;

  @NonNull
  public final RoundImageView lockImage;

  private ItemDictionaryHomeBinding(@NonNull RelativeLayout root,
      @NonNull RoundImageView dictionaryImage, @NonNull RoundImageView lockImage) {
    this.root = root;
    this.dictionaryImage = dictionaryImage;
    this.lockImage = lockImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDictionaryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictionaryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees the layout's own top view. Attaching, when asked, is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dictionary_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictionaryHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // iv_dictionary is looked up before iv_lock, so with both absent the message names
      // iv_dictionary.
      id = R.id.iv_dictionary;
      RoundImageView dictionaryImage = rootView.findViewById(id);
      if (dictionaryImage == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      RoundImageView lockImage = rootView.findViewById(id);
      if (lockImage == null) {
        break missingId;
      }

      // The cast runs after both lookups, so a top view that is not a RelativeLayout fails with
      // ClassCastException only once both children exist.
      return new ItemDictionaryHomeBinding((RelativeLayout) rootView, dictionaryImage, lockImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
