/*
 * Binds the item_home_class layout, a CardView root holding three views looked up by id. inflate
 * builds the tree and passes its root to bind, which either returns all three in final fields or
 * throws a NullPointerException naming the first id it did not find.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ItemHomeClassBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llBase;

  @NonNull
  public final TextView tvClassDesc;

  @NonNull
  public final TextView tvClassName;

  private ItemHomeClassBinding(@NonNull CardView rootView, @NonNull LinearLayout llBase,
      @NonNull TextView tvClassDesc, @NonNull TextView tvClassName) {
    this.rootView = rootView;
    this.llBase = llBase;
    this.tvClassDesc = tvClassDesc;
    this.tvClassName = tvClassName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the card itself rather than the parent; attachToParent
    // true then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeClassBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // A break skips the return and falls through to the throw. For example, if ll_base is found
    // but tv_class_desc is not, id stays R.id.tv_class_desc and tv_class_name is never looked up.
    missingId: {
      id = R.id.ll_base;
      LinearLayout llBase = (LinearLayout) rootView.findViewById(id);
      if (llBase == null) {
        break missingId;
      }

      id = R.id.tv_class_desc;
      TextView tvClassDesc = (TextView) rootView.findViewById(id);
      if (tvClassDesc == null) {
        break missingId;
      }

      id = R.id.tv_class_name;
      TextView tvClassName = (TextView) rootView.findViewById(id);
      if (tvClassName == null) {
        break missingId;
      }

      // The root must be a CardView, or this cast fails with ClassCastException after all three
      // children were found.
      return new ItemHomeClassBinding((CardView) rootView, llBase, tvClassDesc, tvClassName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
