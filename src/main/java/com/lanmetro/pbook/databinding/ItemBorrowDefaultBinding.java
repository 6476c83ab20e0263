/*
 * Binds a borrow item layout whose LinearLayout root holds three text views. inflate loads the
 * layout and passes it to bind, which looks up the three children in order, then casts the root;
 * it returns a binding only when all are present and otherwise throws naming the first missing id.
 * The root is reachable both through getRoot and through the public container field, which refer
 * to the same view.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ItemBorrowDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView homeBorrowItemTitle;

  @NonNull
  public final TextView homeBorrowItemTitle2;

  /**
   * Declared a TextView, so the layout's home_img view must be a TextView or a subclass for the
   * cast in bind to succeed.
   */
  @NonNull
  public final TextView homeImg;

  private ItemBorrowDefaultBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView homeBorrowItemTitle, @NonNull TextView homeBorrowItemTitle2,
      @NonNull TextView homeImg) {
    this.rootView = rootView;
    this.container = container;
    this.homeBorrowItemTitle = homeBorrowItemTitle;
    this.homeBorrowItemTitle2 = homeBorrowItemTitle2;
    this.homeImg = homeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBorrowDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBorrowDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so this layout's root comes back rather than the parent; addView then
    // attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_borrow_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBorrowDefaultBinding bind(@NonNull View rootView) {
    // A missing required child view ends in an exception naming its resource id.
    int id;
    missingId: {
      // id is set before each lookup so the handler after the block can name whichever child is
      // missing first in this order.
      id = R.id.home_borrow_item_title;
      TextView homeBorrowItemTitle = (TextView) rootView.findViewById(id);
      if (homeBorrowItemTitle == null) {
        break missingId;
      }

      id = R.id.home_borrow_item_title2;
      TextView homeBorrowItemTitle2 = (TextView) rootView.findViewById(id);
      if (homeBorrowItemTitle2 == null) {
        break missingId;
      }

      id = R.id.home_img;
      TextView homeImg = (TextView) rootView.findViewById(id);
      if (homeImg == null) {
        break missingId;
      }

      // The root cast comes after all three lookups, so a missing child is reported before a wrong
      // root type would be.
      LinearLayout container = (LinearLayout) rootView;

      return new ItemBorrowDefaultBinding((LinearLayout) rootView, container, homeBorrowItemTitle,
          homeBorrowItemTitle2, homeImg);
    }
    // The message gives the full name of the missing id, such as one ending in
    // ":id/home_borrow_item_title2" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
