/*
 * Binds the two views of the new_activity_lock_dialog resource, a Button and a TextView under a
 * LinearLayout root. inflate builds the tree, and bind fails on the first id it cannot find.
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

public final class NewActivityLockDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConform;

  @NonNull
  public final TextView txtPrice;

  private NewActivityLockDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnConform,
      @NonNull TextView txtPrice) {
    this.rootView = rootView;
    this.btnConform = btnConform;
    this.txtPrice = txtPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewActivityLockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewActivityLockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is always the layout root; parent, when given, only
    // supplies LayoutParams, and a true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.new_activity_lock_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewActivityLockDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_conform is checked before txt_price, so if both are absent the error names
      // btn_conform.
      id = R.id.btn_conform;
      Button btnConform = (Button) rootView.findViewById(id);
      if (btnConform == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = (TextView) rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new NewActivityLockDialogBinding((LinearLayout) rootView, btnConform, txtPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
