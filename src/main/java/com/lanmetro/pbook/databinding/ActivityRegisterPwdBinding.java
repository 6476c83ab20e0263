/*
 * Gives typed, non-null handles to the twelve views of the activity_register_pwd layout: three
 * WithClearEditTextwithnoborder inputs, each with its own line view, plus header and button views.
 * Callers get an instance from either inflate method or directly from bind. All three paths share
 * one construction step, the lookup in bind. bind either returns a binding with every field set or
 * throws naming the first absent id. Fields are final and public, so callers read views straight
 * off the binding, and getRoot returns the bound LinearLayout.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.WithClearEditTextwithnoborder;

public final class ActivityRegisterPwdBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts whatever root it gets to LinearLayout, so a layout
   * with another root class cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hadAccountButton;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final RelativeLayout taskbar;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView leftImage;

  /**
   * Any view under mailedit must be a WithClearEditTextwithnoborder; pwdedit and repwdedit below
   * carry the same requirement.
   */
  @NonNull
  public final WithClearEditTextwithnoborder mailEdit;

  /**
   * Typed as plain View, so whatever class sits under mailine passes the lookup; the same holds
   * for pwdline and repwdline.
   */
  @NonNull
  public final View mailLine;

  @NonNull
  public final WithClearEditTextwithnoborder passwordEdit;

  @NonNull
  public final View passwordLine;

  @NonNull
  public final WithClearEditTextwithnoborder repeatPasswordEdit;

  @NonNull
  public final View repeatPasswordLine;

  /**
   * Private, so bind is the only caller and every argument has already been checked against null
   * there.
   */
  private ActivityRegisterPwdBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hadAccountButton, @NonNull TextView loginButton,
      @NonNull RelativeLayout taskbar, @NonNull LinearLayout headerLeft,
      @NonNull TextView headerText, @NonNull ImageView leftImage,
      @NonNull WithClearEditTextwithnoborder mailEdit, @NonNull View mailLine,
      @NonNull WithClearEditTextwithnoborder passwordEdit, @NonNull View passwordLine,
      @NonNull WithClearEditTextwithnoborder repeatPasswordEdit, @NonNull View repeatPasswordLine) {
    this.rootView = rootView;
    this.hadAccountButton = hadAccountButton;
    this.loginButton = loginButton;
    this.taskbar = taskbar;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.leftImage = leftImage;
    this.mailEdit = mailEdit;
    this.mailLine = mailLine;
    this.passwordEdit = passwordEdit;
    this.passwordLine = passwordLine;
    this.repeatPasswordEdit = repeatPasswordEdit;
    this.repeatPasswordLine = repeatPasswordLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, leaving the root detached
   * until the caller adds it.
   */
  @NonNull
  public static ActivityRegisterPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches; addView runs afterwards only when attachToParent is true, and
   * it needs a non-null parent or it throws NullPointerException.
   */
  @NonNull
  public static ActivityRegisterPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order the fields are declared, from btn_hadancoount to repwdline. If, say,
   * both mailedit and repwdline were missing, only mailedit would appear in the exception, because
   * the first break leaves the block.
   */
  @NonNull
  public static ActivityRegisterPwdBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_hadancoount;
      TextView hadAccountButton = rootView.findViewById(id);
      if (hadAccountButton == null) {
        break missingId;
      }

      id = R.id.btn_login;
      TextView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.desktop_taskbar;
      RelativeLayout taskbar = rootView.findViewById(id);
      if (taskbar == null) {
        break missingId;
      }

      id = R.id.header_left;
      LinearLayout headerLeft = rootView.findViewById(id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.mailedit;
      WithClearEditTextwithnoborder mailEdit = rootView.findViewById(id);
      if (mailEdit == null) {
        break missingId;
      }

      id = R.id.mailine;
      View mailLine = rootView.findViewById(id);
      if (mailLine == null) {
        break missingId;
      }

      id = R.id.pwdedit;
      WithClearEditTextwithnoborder passwordEdit = rootView.findViewById(id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.pwdline;
      View passwordLine = rootView.findViewById(id);
      if (passwordLine == null) {
        break missingId;
      }

      id = R.id.repwdedit;
      WithClearEditTextwithnoborder repeatPasswordEdit = rootView.findViewById(id);
      if (repeatPasswordEdit == null) {
        break missingId;
      }

      id = R.id.repwdline;
      View repeatPasswordLine = rootView.findViewById(id);
      if (repeatPasswordLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the cast to LinearLayout can still
      // throw ClassCastException if the root is another view class.
      return new ActivityRegisterPwdBinding((LinearLayout) rootView, hadAccountButton, loginButton,
          taskbar, headerLeft, headerText, leftImage, mailEdit, mailLine, passwordEdit,
          passwordLine, repeatPasswordEdit, repeatPasswordLine);
    }
    // The id holds the value of the failed lookup, and getResourceName turns it into a
    // package:type/entry string. A missing pwdline gives a message ending in id/pwdline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
