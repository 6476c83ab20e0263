/*
 * Wraps the phone_bind_sms layout in an object with typed references to its LinearLayout root and
 * nine descendants: two buttons, two edit texts, three text views, a plain view and a nested
 * header binding. The inflate overloads inflate the layout, optionally attach it, and then hand it
 * to bind. bind resolves each id in a fixed order and stops at the first one that is absent. The
 * private constructor runs only after all lookups succeed, so no field of a finished object is
 * ever null.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class PhoneBindSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  /**
   * This is a nested binding, so the header's child views are reached through its fields and not
   * through this class.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final View view;

  private PhoneBindSmsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheck,
      @NonNull Button btnNext, @NonNull EditText etCode, @NonNull EditText etPhone,
      @NonNull LayoutHeaderBinding header, @NonNull TextView t1, @NonNull TextView t3,
      @NonNull TextView textPhone, @NonNull View view) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnNext = btnNext;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.header = header;
    this.t1 = t1;
    this.t3 = t3;
    this.textPhone = textPhone;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneBindSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneBindSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that the inflater returns the layout root itself. A non-null
    // parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.phone_bind_sms, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneBindSmsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups search the root and everything below it, so each id only has to exist somewhere in
    // the tree.
    missingId: {
      id = R.id.btn_check;
      Button btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header view is confirmed non-null before it is handed to the nested bind.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.t1;
      TextView t1 = rootView.findViewById(id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = rootView.findViewById(id);
      if (t3 == null) {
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

      // The cast requires the root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new PhoneBindSmsBinding((LinearLayout) rootView, btnCheck, btnNext, etCode, etPhone,
          binding_header, t1, t3, textPhone, view);
    }
    // For example, if btn_check and btn_next are found but et_code is missing, id holds
    // R.id.et_code here and that resource name ends the exception message. Any views missing later
    // in the order go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
