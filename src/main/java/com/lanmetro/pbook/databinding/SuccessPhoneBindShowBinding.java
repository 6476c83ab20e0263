/*
 * Binds a layout that combines an included header, an image, a text view and a plain View element,
 * all under a LinearLayout root. bind finds the header element and delegates its subtree to
 * LayoutHeaderBinding.bind before checking the remaining three ids. A returned instance therefore
 * holds a nested header binding plus three direct references, all set once in the constructor.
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

public final class SuccessPhoneBindShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the header include. Its widgets are reached through it, not through fields
   * here.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final ImageView imgPhoneShow;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final View view;

  private SuccessPhoneBindShowBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutHeaderBinding header, @NonNull ImageView imgPhoneShow,
      @NonNull TextView textPhone, @NonNull View view) {
    this.rootView = rootView;
    this.header = header;
    this.imgPhoneShow = imgPhoneShow;
    this.textPhone = textPhone;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessPhoneBindShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessPhoneBindShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.success_phone_bind_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessPhoneBindShowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs before img_phone_show is looked up, so any exception from the nested bind propagates
      // first and later ids are never checked.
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

      // Typed as plain View, so any element type with id view satisfies this lookup.
      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException after all lookups
      // succeeded.
      return new SuccessPhoneBindShowBinding((LinearLayout) rootView, binding_header, imgPhoneShow,
          textPhone, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
