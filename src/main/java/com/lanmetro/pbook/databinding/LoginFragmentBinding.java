/*
 * Binds the login_fragment layout: a login button, two WithClearEditText fields and a text view,
 * all required. The no-parent inflate delegates to the three-argument one, which inflates
 * detached, optionally attaches, then hands the root to bind. bind resolves each id in turn and
 * builds the binding only when all four are found.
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

public final class LoginFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final WithClearEditText phoneEdit;

  @NonNull
  public final WithClearEditText passwordEdit;

  @NonNull
  public final TextView forgetPwdText;

  private LoginFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button loginButton,
      @NonNull WithClearEditText phoneEdit, @NonNull WithClearEditText passwordEdit,
      @NonNull TextView forgetPwdText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.phoneEdit = phoneEdit;
    this.passwordEdit = passwordEdit;
    this.forgetPwdText = forgetPwdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when a parent is given, so the returned view is the
    // layout root rather than the parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookup order decides which id the error names. If both btn_login and edit_login_psd are
      // absent, the exception reports only btn_login, as a full resource name in the
      // package:id/btn_login form.
      id = R.id.btn_login;
      Button loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.edit_login_phone;
      WithClearEditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.edit_login_psd;
      WithClearEditText passwordEdit = rootView.findViewById(id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.forget_pwd_tv;
      TextView forgetPwdText = rootView.findViewById(id);
      if (forgetPwdText == null) {
        break missingId;
      }

      return new LoginFragmentBinding((LinearLayout) rootView, loginButton, phoneEdit, passwordEdit,
          forgetPwdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the package-qualified name, so the message ends in a form like
    // package:id/forget_pwd_tv rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
