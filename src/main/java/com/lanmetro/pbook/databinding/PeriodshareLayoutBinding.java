/*
 * Binds periodshare_layout, whose root is a RelativeLayout, unlike the LinearLayout roots of the
 * other bindings shown, together with closeButton and shareText. inflate and bind follow the same
 * path: inflate unattached, optionally call addView, then look up btn_close and sharetext in that
 * order.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class PeriodshareLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView shareText;

  private PeriodshareLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView shareText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.shareText = shareText;
  }

  /**
   * Returns RelativeLayout as a covariant override of ViewBinding.getRoot, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodshareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodshareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.periodshare_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodshareLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_close;
      // If btn_close is missing, the method stops here, sharetext is never looked up, and the
      // message names btn_close.
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.sharetext;
      TextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for any other root type, and only after
      // both children were found.
      return new PeriodshareLayoutBinding((RelativeLayout) rootView, closeButton, shareText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
