/*
 * Gives typed access to the dialog_custom layout: two buttons, a title and a content TextView, and
 * a divider view under a LinearLayout root. inflate builds the tree and passes it to bind, which
 * resolves the five ids in a fixed order and fails fast on the first one that is missing.
 * Instances never change after bind returns them.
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

public final class DialogCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCdialogLeft;

  @NonNull
  public final Button btnCdialogRight;

  @NonNull
  public final TextView tvCdialogContent;

  @NonNull
  public final TextView tvCdialogTitle;

  @NonNull
  public final View btnCdialogDivide;

  /**
   * Private so that only bind, after all five lookups succeed, can create an instance; every field
   * is final and non-null.
   */
  private DialogCustomBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCdialogLeft, @NonNull Button btnCdialogRight,
      @NonNull TextView tvCdialogContent, @NonNull TextView tvCdialogTitle,
      @NonNull View btnCdialogDivide) {
    this.rootView = rootView;
    this.btnCdialogLeft = btnCdialogLeft;
    this.btnCdialogRight = btnCdialogRight;
    this.tvCdialogContent = tvCdialogContent;
    this.tvCdialogTitle = tvCdialogTitle;
    this.btnCdialogDivide = btnCdialogDivide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation, so this returns the dialog's own root; attaching
    // happens below only if asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_cdialog_left;
      Button btnCdialogLeft = rootView.findViewById(id);
      if (btnCdialogLeft == null) {
        break missingId;
      }

      id = R.id.btn_cdialog_right;
      Button btnCdialogRight = rootView.findViewById(id);
      if (btnCdialogRight == null) {
        break missingId;
      }

      id = R.id.tv_cdialog_content;
      TextView tvCdialogContent = rootView.findViewById(id);
      if (tvCdialogContent == null) {
        break missingId;
      }

      id = R.id.tv_cdialog_title;
      TextView tvCdialogTitle = rootView.findViewById(id);
      if (tvCdialogTitle == null) {
        break missingId;
      }

      // The field btnCdialogDivide reads view_cdialog_btn_divider, and its plain View type accepts
      // any widget with that id; renaming the id means changing this constant.
      id = R.id.view_cdialog_btn_divider;
      View btnCdialogDivide = rootView.findViewById(id);
      if (btnCdialogDivide == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws, even after all five lookups succeed.
      return new DialogCustomBinding((LinearLayout) rootView, btnCdialogLeft, btnCdialogRight,
          tvCdialogContent, tvCdialogTitle, btnCdialogDivide);
    }
    // If the buttons are found but tv_cdialog_content is not, id holds that id here, and the
    // message names it rather than the title or the divider after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
