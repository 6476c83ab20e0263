/*
 * Wraps the register_check layout in a holder of typed references to two buttons, two
 * WithClearEditText fields, a nested header binding and four TextViews. inflate builds the views
 * from that layout and passes the root to bind. bind looks up the IDs in the order btn_check,
 * btn_next, edit_login_check, edit_login_phone, header, register_plan, t1, t2, t3, and stops at
 * the first one that is absent. When all IDs are found, the holder is built with the root cast to
 * LinearLayout. Otherwise a NullPointerException names the missing resource.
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

public final class RegisterCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnNext;

  /**
   * Typed as the project's WithClearEditText, so the view with this ID must be that class or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final WithClearEditText editLoginCheck;

  @NonNull
  public final WithClearEditText editLoginPhone;

  /**
   * A nested binding rather than a View; bind creates it from the view with ID header.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final TextView registerPlan;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  private RegisterCheckBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheck,
      @NonNull Button btnNext, @NonNull WithClearEditText editLoginCheck,
      @NonNull WithClearEditText editLoginPhone, @NonNull LayoutHeaderBinding header,
      @NonNull TextView registerPlan, @NonNull TextView t1, @NonNull TextView t2,
      @NonNull TextView t3) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnNext = btnNext;
    this.editLoginCheck = editLoginCheck;
    this.editLoginPhone = editLoginPhone;
    this.header = header;
    this.registerPlan = registerPlan;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.register_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterCheckBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, which lets the code after the block report
    // the exact view that was missing.
    missingId: {
      id = R.id.btn_check;
      Button btnCheck = (Button) rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = (Button) rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_login_check;
      // The cast comes after findViewById, so a view with this ID but of another type fails here
      // with a ClassCastException rather than the missing-view message.
      WithClearEditText editLoginCheck = (WithClearEditText) rootView.findViewById(id);
      if (editLoginCheck == null) {
        break missingId;
      }

      id = R.id.edit_login_phone;
      WithClearEditText editLoginPhone = (WithClearEditText) rootView.findViewById(id);
      if (editLoginPhone == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Only reached when a header view exists. The nested bind runs before register_plan and the
      // later TextViews are checked, so any failure there surfaces first.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.register_plan;
      TextView registerPlan = (TextView) rootView.findViewById(id);
      if (registerPlan == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = (TextView) rootView.findViewById(id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = (TextView) rootView.findViewById(id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = (TextView) rootView.findViewById(id);
      if (t3 == null) {
        break missingId;
      }

      // Field order in the constructor differs from lookup order only in name, not in position:
      // each value goes to the field of the same ID.
      return new RegisterCheckBinding((LinearLayout) rootView, btnCheck, btnNext, editLoginCheck,
          editLoginPhone, binding_header, registerPlan, t1, t2, t3);
    }
    // For example, if every view up to t2 is found but t3 is not, id still equals R.id.t3 here and
    // the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
