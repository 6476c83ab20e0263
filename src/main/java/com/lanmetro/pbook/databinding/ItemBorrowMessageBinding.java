/*
 * Binds a borrow message item layout with a LinearLayout root and two text views. inflate loads
 * the layout and passes it to bind, which checks both children in order and returns a binding
 * holding them with the root, or throws naming the first one missing. There is no container field;
 * callers reach the root through getRoot.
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

public final class ItemBorrowMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtHomeBorrowItemTitle;

  @NonNull
  public final TextView txtHomeImg;

  private ItemBorrowMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtHomeBorrowItemTitle, @NonNull TextView txtHomeImg) {
    this.rootView = rootView;
    this.txtHomeBorrowItemTitle = txtHomeBorrowItemTitle;
    this.txtHomeImg = txtHomeImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBorrowMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBorrowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not the parent, is returned; when attachToParent is
    // true, addView attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.item_borrow_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBorrowMessageBinding bind(@NonNull View rootView) {
    // A missing required child view ends in an exception naming its resource id.
    int id;
    missingId: {
      // Checked first, so if both children are missing the message names
      // txt_home_borrow_item_title.
      id = R.id.txt_home_borrow_item_title;
      TextView txtHomeBorrowItemTitle = (TextView) rootView.findViewById(id);
      if (txtHomeBorrowItemTitle == null) {
        break missingId;
      }

      id = R.id.txt_home_img;
      TextView txtHomeImg = (TextView) rootView.findViewById(id);
      if (txtHomeImg == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root of any other type fails here with
      // a ClassCastException.
      return new ItemBorrowMessageBinding((LinearLayout) rootView, txtHomeBorrowItemTitle, txtHomeImg);
    }
    // Runs only after a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
