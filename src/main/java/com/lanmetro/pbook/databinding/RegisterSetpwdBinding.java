/*
 * Wraps the register_setpwd layout in a holder of typed references to a finish button, two
 * WithClearEditText fields and a nested header binding. inflate builds the view tree from that
 * layout, and bind resolves btn_finish, edit_surepwd, edit_surepwd_again and header in that order.
 * The header view is converted by LayoutHeaderBinding.bind before the holder is built. Any absent
 * ID ends the lookups with a NullPointerException naming it, so callers never receive a holder
 * with null fields.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.WithClearEditText;

public final class RegisterSetpwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final WithClearEditText editSurepwd;

  /**
   * Bound from edit_surepwd_again; it must be a WithClearEditText, or the cast in bind throws.
   */
  @NonNull
  public final WithClearEditText editSurepwdAgain;

  @NonNull
  public final LayoutHeaderBinding header;

  private RegisterSetpwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnFinish,
      @NonNull WithClearEditText editSurepwd, @NonNull WithClearEditText editSurepwdAgain,
      @NonNull LayoutHeaderBinding header) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.editSurepwd = editSurepwd;
    this.editSurepwdAgain = editSurepwdAgain;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterSetpwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterSetpwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Setting attachToParent to true then
    // calls addView on it, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.register_setpwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterSetpwdBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so the exception after this block names the missing view. For
    // example, if btn_finish exists but edit_surepwd does not, the message ends with
    // edit_surepwd's resource name.
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = (Button) rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.edit_surepwd;
      WithClearEditText editSurepwd = (WithClearEditText) rootView.findViewById(id);
      if (editSurepwd == null) {
        break missingId;
      }

      id = R.id.edit_surepwd_again;
      WithClearEditText editSurepwdAgain = (WithClearEditText) rootView.findViewById(id);
      if (editSurepwdAgain == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Reached only after the header view has passed its null check.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      // The root is cast to LinearLayout here, so a root of another type fails with a
      // ClassCastException.
      return new RegisterSetpwdBinding((LinearLayout) rootView, btnFinish, editSurepwd,
          editSurepwdAgain, binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
