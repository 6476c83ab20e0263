/*
 * Wraps the phone_bind_show layout in an object with typed references to its LinearLayout root and
 * five child views, one of them a nested header binding. Both inflate overloads end in bind, and
 * an already inflated tree can also go straight to bind. bind resolves every id before the private
 * constructor runs, so each public field of a finished object is non-null.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class PhoneBindShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBind;

  /**
   * This is a nested binding rather than a plain View, so the header's own children are reached
   * through its fields.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final ImageView imgPhoneShow;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final View view;

  private PhoneBindShowBinding(@NonNull LinearLayout rootView, @NonNull Button btnBind,
      @NonNull LayoutHeaderBinding header, @NonNull ImageView imgPhoneShow,
      @NonNull TextView textPhone, @NonNull View view) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.header = header;
    this.imgPhoneShow = imgPhoneShow;
    this.textPhone = textPhone;
    this.view = view;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers need no cast to use the root
   * as a LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneBindShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneBindShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the inflater returns the layout's own root and not the
    // parent, which bind needs. A non-null parent is used only to build layout params for the
    // root.
    View root = inflater.inflate(R.layout.phone_bind_show, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneBindShowBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_bind;
      Button btnBind = rootView.findViewById(id);
      if (btnBind == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Reached only after the header view was found, and its children are resolved by the nested
      // binding.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.img_phone_show;
      ImageView imgPhoneShow = rootView.findViewById(id);
      if (imgPhoneShow == null) {
        break missingId;
      }

      id = R.id.text_phone;
      TextView textPhone = rootView.findViewById(id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The view passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new PhoneBindShowBinding((LinearLayout) rootView, btnBind, binding_header,
          imgPhoneShow, textPhone, view);
    }
    // For example, if btn_bind is found but header is not, id still holds R.id.header, and the
    // message names that resource in package:type/entry form. When several views are missing, only
    // the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
