/*
 * Connects the categorised_gridview_item layout, a LinearLayout holding one TextView and one
 * ImageView, to typed fields. inflate builds the tree and passes it to bind. bind checks both
 * children in order and throws on the first one that is absent, so every instance has both views.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class CategorisedGridviewItemBinding implements ViewBinding {
  /**
   * Holds the root after bind has cast it to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView categorisedItem;

  @NonNull
  public final ImageView imgCsStar;

  /**
   * The constructor is private, so bind alone builds instances, always with both views non-null.
   */
  private CategorisedGridviewItemBinding(@NonNull LinearLayout root,
      @NonNull TextView categorisedItem, @NonNull ImageView imgCsStar) {
    this.root = root;
    this.categorisedItem = categorisedItem;
    this.imgCsStar = imgCsStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CategorisedGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategorisedGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false during inflation, so this returns the item's own root and not the
    // parent it may later be added to.
    View root = inflater.inflate(R.layout.categorised_gridview_item, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategorisedGridviewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    missingId: {
      // Example: if categorised_item is missing, the break carries R.id.categorised_item and
      // img_cs_star is never looked up.
      id = R.id.categorised_item;
      TextView categorisedItem = rootView.findViewById(id);
      if (categorisedItem == null) {
        break missingId;
      }

      // R.id.img_cs_star is the same app-wide constant that CategorisedListviewItemBinding looks
      // up, so the two layouts share this id.
      id = R.id.img_cs_star;
      ImageView imgCsStar = rootView.findViewById(id);
      if (imgCsStar == null) {
        break missingId;
      }

      // Both children were found; a root that is not a LinearLayout throws ClassCastException
      // here.
      return new CategorisedGridviewItemBinding((LinearLayout) rootView, categorisedItem,
          imgCsStar);
    }
    // Reports the failing id by its full resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
