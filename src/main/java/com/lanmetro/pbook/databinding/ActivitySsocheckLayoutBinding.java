/*
 * Binds the three text views of the activity_ssocheck_layout layout. Both inflate methods end in
 * bind, which checks info, surebtn and title in that order and throws for the first one that is
 * absent, so a built instance has all three set.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ActivitySsocheckLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView surebtn;

  @NonNull
  public final TextView title;

  private ActivitySsocheckLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView info,
      @NonNull TextView surebtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.info = info;
    this.surebtn = surebtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySsocheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the three-argument form with no parent and no attaching, so the root gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySsocheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view joins it through addView below, so
    // attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.activity_ssocheck_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySsocheckLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id first, so a break leaves id naming the view that was absent.
    missingId: {
      id = R.id.info;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.surebtn;
      TextView surebtn = rootView.findViewById(id);
      if (surebtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivitySsocheckLayoutBinding((LinearLayout) rootView, info, surebtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException carrying the resource name. For example, the name ends
    // in id/surebtn when info was found but surebtn was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
