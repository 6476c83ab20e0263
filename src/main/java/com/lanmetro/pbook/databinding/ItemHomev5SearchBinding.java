/*
 * Binds the item_homev5_search layout: a LinearLayout root holding a CardView, two ImageViews and
 * a RelativeLayout, each found by id. inflate builds the tree and passes the root to bind, which
 * returns the four views in final fields or throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ItemHomev5SearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final RelativeLayout searchLay;

  private ItemHomev5SearchBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView img1, @NonNull ImageView img2, @NonNull RelativeLayout searchLay) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.img1 = img1;
    this.img2 = img2;
    this.searchLay = searchLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomev5SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomev5SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, not the parent; the parent only supplies
    // layout parameters, and attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_homev5_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomev5SearchBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Ids are checked in the order cardView, img1, img2, search_lay. With img2 missing, the break
    // leaves id at R.id.img2 and search_lay is never looked up.
    missingId: {
      id = R.id.cardView;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = (ImageView) rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = (ImageView) rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.search_lay;
      RelativeLayout searchLay = (RelativeLayout) rootView.findViewById(id);
      if (searchLay == null) {
        break missingId;
      }

      // Reached only when all four views are found; the root must be a LinearLayout for this cast
      // to succeed.
      return new ItemHomev5SearchBinding((LinearLayout) rootView, cardView, img1, img2, searchLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
