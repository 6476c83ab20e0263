/*
 * Binds the item_text_center layout, a single TextView that is also the root. inflate produces
 * that view and bind checks and casts it. getRoot and the text field then return the same
 * instance.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ItemTextCenterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same view as getRoot. No child lookup is made.
   */
  @NonNull
  public final TextView text;

  private ItemTextCenterBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout_ attributes declared on the root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. Attaching goes through addView, which fails if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.item_text_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextCenterBinding bind(@NonNull View rootView) {
    // A cast of null would not throw, so the root is checked explicitly before it is stored in two
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-TextView root fails here with ClassCastException.
    TextView text = (TextView) rootView;

    return new ItemTextCenterBinding((TextView) rootView, text);
  }
}
