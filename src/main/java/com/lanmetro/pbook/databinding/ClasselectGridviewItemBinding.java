/*
 * Wraps the classelect_gridview_item layout, whose LinearLayout root holds one required TextView,
 * categorised_item. inflate builds the tree and passes it to bind, which finds that view. If the
 * view is absent, bind fails with a NullPointerException naming its id.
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

public final class ClasselectGridviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * The only child view the binding exposes; the root itself is reached through getRoot.
   */
  @NonNull
  public final TextView categorisedItem;

  private ClasselectGridviewItemBinding(@NonNull LinearLayout root,
      @NonNull TextView categorisedItem) {
    this.root = root;
    this.categorisedItem = categorisedItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ClasselectGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClasselectGridviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater uses it to create the item's layout parameters. Whether
    // the item is attached is decided by the flag below.
    View root = inflater.inflate(R.layout.classelect_gridview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClasselectGridviewItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.categorised_item;
      TextView categorisedItem = rootView.findViewById(id);
      if (categorisedItem == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ClasselectGridviewItemBinding((LinearLayout) rootView, categorisedItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
