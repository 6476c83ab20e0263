/*
 * Maps the activity_login_fg layout onto final fields: a login form with mail and password fields,
 * their icons and lines, a login text and an SMS-login text. inflate creates the view tree and
 * passes it to bind. bind checks eight IDs one after another and either returns a fully populated
 * holder or throws a NullPointerException naming the first ID it could not resolve.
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
import com.lanmetro.pbook.widget.WithClearEditTextwithnoborder;

public final class ActivityLoginFgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, so the view under btn_login must be a TextView or a subclass of it, such
   * as Button.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final WithClearEditTextwithnoborder mailEdit;

  @NonNull
  public final ImageView mailImg;

  /**
   * Typed as plain View, so any view class under mailine is accepted.
   */
  @NonNull
  public final View mailLine;

  @NonNull
  public final WithClearEditTextwithnoborder pwdEdit;

  @NonNull
  public final ImageView pwdImg;

  @NonNull
  public final View pwdLine;

  @NonNull
  public final TextView tvSmsLogin;

  /**
   * Private; only bind calls it, after all eight lookups have returned non-null.
   */
  private ActivityLoginFgBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogin,
      @NonNull WithClearEditTextwithnoborder mailEdit, @NonNull ImageView mailImg,
      @NonNull View mailLine, @NonNull WithClearEditTextwithnoborder pwdEdit,
      @NonNull ImageView pwdImg, @NonNull View pwdLine, @NonNull TextView tvSmsLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.mailEdit = mailEdit;
    this.mailImg = mailImg;
    this.mailLine = mailLine;
    this.pwdEdit = pwdEdit;
    this.pwdImg = pwdImg;
    this.pwdLine = pwdLine;
    this.tvSmsLogin = tvSmsLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginFgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginFgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root; the optional attach follows.
    View root = inflater.inflate(R.layout.activity_login_fg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginFgBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID still in id.
    int id;
    // Lookups follow field order. For example, if mailedit and pwdedit are both absent, only
    // mailedit appears in the message, because the block exits at the first miss.
    missingId: {
      id = R.id.btn_login;
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.mailedit;
      // The assignment casts to WithClearEditTextwithnoborder, so a view of another class under
      // this ID throws ClassCastException here.
      WithClearEditTextwithnoborder mailEdit = rootView.findViewById(id);
      if (mailEdit == null) {
        break missingId;
      }

      id = R.id.mailimg;
      ImageView mailImg = rootView.findViewById(id);
      if (mailImg == null) {
        break missingId;
      }

      id = R.id.mailine;
      View mailLine = rootView.findViewById(id);
      if (mailLine == null) {
        break missingId;
      }

      id = R.id.pwdedit;
      WithClearEditTextwithnoborder pwdEdit = rootView.findViewById(id);
      if (pwdEdit == null) {
        break missingId;
      }

      id = R.id.pwdimg;
      ImageView pwdImg = rootView.findViewById(id);
      if (pwdImg == null) {
        break missingId;
      }

      // Looks up pwdine, so the layout must use that exact ID for pwdLine to bind.
      id = R.id.pwdine;
      View pwdLine = rootView.findViewById(id);
      if (pwdLine == null) {
        break missingId;
      }

      id = R.id.tv_sms_login;
      TextView tvSmsLogin = rootView.findViewById(id);
      if (tvSmsLogin == null) {
        break missingId;
      }

      return new ActivityLoginFgBinding((LinearLayout) rootView, btnLogin, mailEdit, mailImg,
          mailLine, pwdEdit, pwdImg, pwdLine, tvSmsLogin);
    }
    // Converts the numeric ID to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
