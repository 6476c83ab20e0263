/*
 * Collects typed references to the ten views of the activity_sms_code_login layout under a
 * LinearLayout root: two EditTexts, two ImageViews, two LinearLayouts, three TextViews and one
 * plain View. inflate turns the layout resource into a view tree and forwards its root to bind.
 * bind walks the ids in order and calls the private constructor only on full success. The first
 * absent id aborts the call with a NullPointerException naming it.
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

public final class ActivitySmsCodeLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the btn_login view must be a TextView or a subclass such as Button for
   * the lookup's implicit cast to succeed.
   */
  @NonNull
  public final TextView btnLogin;

  /**
   * Typed as EditText, so the input views need that type; a plain TextView with this id fails the
   * cast in bind.
   */
  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llAccount;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final TextView tvPwdLogin;

  @NonNull
  public final TextView tvSendMessage;

  /**
   * Declared as plain View, so the v_line lookup accepts any view type and can only fail by being
   * absent.
   */
  @NonNull
  public final View vLine;

  private ActivitySmsCodeLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogin,
      @NonNull EditText etAccount, @NonNull EditText etCode, @NonNull ImageView ivCode,
      @NonNull ImageView ivPhone, @NonNull LinearLayout llAccount, @NonNull LinearLayout llCode,
      @NonNull TextView tvPwdLogin, @NonNull TextView tvSendMessage, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.ivCode = ivCode;
    this.ivPhone = ivPhone;
    this.llAccount = llAccount;
    this.llCode = llCode;
    this.tvPwdLogin = tvPwdLogin;
    this.tvSendMessage = tvSendMessage;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySmsCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySmsCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent shape layout params, but
    // still returns the layout root itself for bind.
    View root = inflater.inflate(R.layout.activity_sms_code_login, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, before any id is checked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySmsCodeLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run from btn_login to v_line, and that order decides which id the message names when
    // several are absent.
    missingId: {
      id = R.id.btn_login;
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_code;
      ImageView ivCode = rootView.findViewById(id);
      if (ivCode == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout llAccount = rootView.findViewById(id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.tv_pwd_login;
      TextView tvPwdLogin = rootView.findViewById(id);
      if (tvPwdLogin == null) {
        break missingId;
      }

      id = R.id.tv_send_message;
      TextView tvSendMessage = rootView.findViewById(id);
      if (tvSendMessage == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException once all ten
      // views have been found.
      return new ActivitySmsCodeLoginBinding((LinearLayout) rootView, btnLogin, etAccount, etCode,
          ivCode, ivPhone, llAccount, llCode, tvPwdLogin, tvSendMessage, vLine);
    }
    // id still holds the value assigned just before the failed lookup; for a layout lacking only
    // et_code, the message ends in id/et_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
