/*
 * Gives typed access to the eleven views of the activity_signup layout, whose root is a
 * LinearLayout: one Button, one ImageView, one LinearLayout and eight TextViews. inflate builds
 * the tree from the layout resource and passes its root to bind, and bind may also be given a tree
 * inflated elsewhere. bind checks the ids in a fixed order and constructs the binding only after
 * all eleven are found, so no instance exists with a missing view. The fields are final and
 * assigned once in the private constructor, so each stays tied to the tree it was bound from.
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

public final class ActivitySignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonActivitySignupSubmit;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layoutSignupBack;

  @NonNull
  public final TextView textActivityUserName;

  @NonNull
  public final TextView textSignupName;

  @NonNull
  public final TextView textSigupAge;

  @NonNull
  public final TextView textSigupAgeContext;

  @NonNull
  public final TextView textSigupPhone;

  @NonNull
  public final TextView textSigupPhoneContext;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so instances come only from bind. It stores the references without checking them and
   * relies on bind's null checks.
   */
  private ActivitySignupBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonActivitySignupSubmit, @NonNull TextView headerText,
      @NonNull ImageView imgBack, @NonNull LinearLayout layoutSignupBack,
      @NonNull TextView textActivityUserName, @NonNull TextView textSignupName,
      @NonNull TextView textSigupAge, @NonNull TextView textSigupAgeContext,
      @NonNull TextView textSigupPhone, @NonNull TextView textSigupPhoneContext,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonActivitySignupSubmit = buttonActivitySignupSubmit;
    this.headerText = headerText;
    this.imgBack = imgBack;
    this.layoutSignupBack = layoutSignupBack;
    this.textActivityUserName = textActivityUserName;
    this.textSignupName = textSignupName;
    this.textSigupAge = textSigupAge;
    this.textSigupAgeContext = textSigupAgeContext;
    this.textSigupPhone = textSigupPhone;
    this.textSigupPhoneContext = textSigupPhoneContext;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller adds the root to
    // a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view equal to the layout root, which
    // bind and its LinearLayout cast depend on.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if an id is missing the exception is thrown after the root
      // has already been added to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.button_activity_signup_submit;
      // findViewById searches the root and its descendants. If the view carrying this id is not a
      // Button, the assignment fails with a ClassCastException rather than yielding null.
      Button buttonActivitySignupSubmit = rootView.findViewById(id);
      if (buttonActivitySignupSubmit == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.layout_signup_back;
      LinearLayout layoutSignupBack = rootView.findViewById(id);
      if (layoutSignupBack == null) {
        break missingId;
      }

      id = R.id.text_activity_user_name;
      TextView textActivityUserName = rootView.findViewById(id);
      if (textActivityUserName == null) {
        break missingId;
      }

      id = R.id.text_signup_name;
      TextView textSignupName = rootView.findViewById(id);
      if (textSignupName == null) {
        break missingId;
      }

      id = R.id.text_sigup_age;
      TextView textSigupAge = rootView.findViewById(id);
      if (textSigupAge == null) {
        break missingId;
      }

      id = R.id.text_sigup_age_context;
      TextView textSigupAgeContext = rootView.findViewById(id);
      if (textSigupAgeContext == null) {
        break missingId;
      }

      id = R.id.text_sigup_phone;
      TextView textSigupPhone = rootView.findViewById(id);
      if (textSigupPhone == null) {
        break missingId;
      }

      id = R.id.text_sigup_phone_context;
      TextView textSigupPhoneContext = rootView.findViewById(id);
      if (textSigupPhoneContext == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout rooted in any other type fails here, after every
      // id has already been found.
      return new ActivitySignupBinding((LinearLayout) rootView, buttonActivitySignupSubmit,
          headerText, imgBack, layoutSignupBack, textActivityUserName, textSignupName, textSigupAge,
          textSigupAgeContext, textSigupPhone, textSigupPhoneContext, textTitle);
    }
    // For example, if both img_back and text_title are missing, img_back is checked first, so the
    // message names only the package:id/img_back resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
