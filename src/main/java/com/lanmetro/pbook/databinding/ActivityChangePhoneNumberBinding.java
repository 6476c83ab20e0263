/*
 * Binds the seven required views of activity_change_phone_number under a LinearLayout root: two
 * EditTexts, a clear ImageView, a back LinearLayout, two TextViews and one untyped View. inflate
 * creates the tree and hands it to bind, which resolves each id in order, throws on the first
 * absent one, and otherwise returns a binding whose fields are all non-null and final.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ActivityChangePhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvSendMessage;

  /**
   * Typed as plain View, so bind accepts any widget type carrying this id without a cast.
   */
  @NonNull
  public final View view;

  private ActivityChangePhoneNumberBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etNumber, @NonNull ImageView ivClear, @NonNull LinearLayout llBack,
      @NonNull TextView tvComplete, @NonNull TextView tvSendMessage, @NonNull View view) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etNumber = etNumber;
    this.ivClear = ivClear;
    this.llBack = llBack;
    this.tvComplete = tvComplete;
    this.tvSendMessage = tvSendMessage;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView below rather than by the inflater, so a null
    // parent with true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_change_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup; the first null breaks out, so e.g. if et_number and
    // tv_complete are both absent the message names et_number.
    missingId: {
      id = R.id.et_code;
      EditText etCode = (EditText) rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = (EditText) rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = (ImageView) rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = (LinearLayout) rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = (TextView) rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_send_message;
      TextView tvSendMessage = (TextView) rootView.findViewById(id);
      if (tvSendMessage == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast here, so this lookup can fail only on absence, never on type.
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a LinearLayout.
      return new ActivityChangePhoneNumberBinding((LinearLayout) rootView, etCode, etNumber,
          ivClear, llBack, tvComplete, tvSendMessage, view);
    }
    // Converts the failing numeric id into its resource name so the thrown message identifies the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
