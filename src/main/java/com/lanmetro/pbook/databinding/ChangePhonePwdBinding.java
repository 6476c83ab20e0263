/*
 * Binds the views of the change_phone_pwd layout. inflate creates the tree, and bind looks up the
 * finish button, the password field, the header, the phone text and a plain view, then stores them
 * for callers. The header is bound through LayoutHeaderBinding.bind, so the nested header's own
 * setup runs inside this one. A missing required view makes bind throw with that view's resource
 * name.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.WithClearEditText;

public final class ChangePhonePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final WithClearEditText editPwd;

  /**
   * Built from the view with id header; callers reach the header's children through this nested
   * binding.
   */
  @NonNull
  public final LayoutHeaderBinding headerBinding;

  @NonNull
  public final TextView textPhone;

  /**
   * Taken from the view with id view and held only as a plain View.
   */
  @NonNull
  public final View divider;

  private ChangePhonePwdBinding(@NonNull LinearLayout root, @NonNull Button btnFinish,
      @NonNull WithClearEditText editPwd, @NonNull LayoutHeaderBinding headerBinding,
      @NonNull TextView textPhone, @NonNull View divider) {
    this.root = root;
    this.btnFinish = btnFinish;
    this.editPwd = editPwd;
    this.headerBinding = headerBinding;
    this.textPhone = textPhone;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChangePhonePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePhonePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, so bind receives
    // this layout's root.
    View root = inflater.inflate(R.layout.change_phone_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePhonePwdBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.edit_pwd;
      WithClearEditText editPwd = rootView.findViewById(id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header view is found. Any exception thrown inside
      // LayoutHeaderBinding.bind is not caught here and reaches the caller.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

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

      // The cast requires the layout's root to be a LinearLayout.
      return new ChangePhonePwdBinding((LinearLayout) rootView, btnFinish, editPwd,
          binding_header, textPhone, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
