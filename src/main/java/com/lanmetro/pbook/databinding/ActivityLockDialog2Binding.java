/*
 * Binds the activity_lock_dialog2 layout, a LinearLayout holding a button and a price text, to
 * typed fields. Either inflate overload inflates the layout and passes its root to bind, which
 * resolves both children by ID and fails fast with the name of the first missing ID.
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

public final class ActivityLockDialog2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConform;

  @NonNull
  public final TextView txtPrice;

  private ActivityLockDialog2Binding(@NonNull LinearLayout rootView, @NonNull Button btnConform,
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
  public static ActivityLockDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root while parent still shapes its layout
    // params; attaching happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lock_dialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockDialog2Binding bind(@NonNull View rootView) {
    // On a missing view, break out with its ID still in id.
    int id;
    // Order decides the message: btn_conform is checked before txt_price, so if both are absent
    // only btn_conform is reported.
    missingId: {
      id = R.id.btn_conform;
      // findViewById returns its generic type, so a view with this ID that is not a Button fails
      // with ClassCastException at this assignment.
      Button btnConform = rootView.findViewById(id);
      if (btnConform == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = rootView.findViewById(id);
      if (txtPrice == null) {
        break missingId;
      }

      // The root is cast without a check and must be a LinearLayout.
      return new ActivityLockDialog2Binding((LinearLayout) rootView, btnConform, txtPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
