/*
 * Gives typed access to the change_pwd layout's finish button, two password fields and header.
 * inflate builds the tree from that layout, and bind resolves the four ids in order, nesting
 * LayoutHeaderBinding for the header. A missing id ends the lookup and is reported by name in a
 * NullPointerException.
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

public final class ChangePwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final WithClearEditText editSurepwdAgain;

  /**
   * Bound to the id edit_surepwd_again_again. Both password fields share one type, so swapping
   * them in the constructor call would still compile but would put each view in the wrong field.
   */
  @NonNull
  public final WithClearEditText editSurepwdAgainAgain;

  @NonNull
  public final LayoutHeaderBinding headerBinding;

  private ChangePwdBinding(@NonNull LinearLayout root, @NonNull Button btnFinish,
      @NonNull WithClearEditText editSurepwdAgain,
      @NonNull WithClearEditText editSurepwdAgainAgain,
      @NonNull LayoutHeaderBinding headerBinding) {
    this.root = root;
    this.btnFinish = btnFinish;
    this.editSurepwdAgain = editSurepwdAgain;
    this.editSurepwdAgainAgain = editSurepwdAgainAgain;
    this.headerBinding = headerBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is left to the flag check below.
    View root = inflater.inflate(R.layout.change_pwd, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePwdBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_finish;
      Button btnFinish = rootView.findViewById(id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.edit_surepwd_again;
      WithClearEditText editSurepwdAgain = rootView.findViewById(id);
      if (editSurepwdAgain == null) {
        break missingId;
      }

      id = R.id.edit_surepwd_again_again;
      WithClearEditText editSurepwdAgainAgain = rootView.findViewById(id);
      if (editSurepwdAgainAgain == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested binding is created only after the header view is confirmed present.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      return new ChangePwdBinding((LinearLayout) rootView, btnFinish, editSurepwdAgain,
          editSurepwdAgainAgain, binding_header);
    }
    // Runs only after a break; id still holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
