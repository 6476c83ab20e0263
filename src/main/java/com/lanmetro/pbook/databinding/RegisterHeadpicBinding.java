/*
 * Wraps the register_headpic layout in a holder of typed references to a WithClearEditText, a
 * nested header binding and an ImageView. The inflate overloads inflate that layout and pass the
 * root to bind. bind finds edit_login_name, header and user_icon in that order. It wraps the
 * header view through LayoutHeaderBinding.bind, then builds the holder with the root cast to
 * LinearLayout. A missing ID stops the lookups and produces a NullPointerException carrying that
 * ID's resource name.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.WithClearEditText;

public final class RegisterHeadpicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WithClearEditText editLoginName;

  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final ImageView userIcon;

  private RegisterHeadpicBinding(@NonNull LinearLayout rootView,
      @NonNull WithClearEditText editLoginName, @NonNull LayoutHeaderBinding header,
      @NonNull ImageView userIcon) {
    this.rootView = rootView;
    this.editLoginName = editLoginName;
    this.header = header;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterHeadpicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterHeadpicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater compute layout params. When attachToParent is true,
    // addView runs on that parent, so it must not be null.
    View root = inflater.inflate(R.layout.register_headpic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterHeadpicBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor and leaves id set to the last ID
    // looked up.
    missingId: {
      id = R.id.edit_login_name;
      WithClearEditText editLoginName = (WithClearEditText) rootView.findViewById(id);
      if (editLoginName == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is created right after the header lookup, so it exists before user_icon
      // is checked.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.user_icon;
      ImageView userIcon = (ImageView) rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here, even though all three
      // children were found.
      return new RegisterHeadpicBinding((LinearLayout) rootView, editLoginName, binding_header,
          userIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
