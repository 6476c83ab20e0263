/*
 * Binds the active_dialog_comment layout: an EditText for the comment and two close and submit
 * pairs, each a LinearLayout with its own Button. bind, called by inflate or directly, fetches the
 * five children in field order and builds the holder only after all are found. Otherwise it throws
 * a NullPointerException naming the missing id. The root must be a LinearLayout for the cast in
 * bind to succeed.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ActiveDialogCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout under R.id.btn_close, separate from the Button under R.id.btn_close_btn held in
   * the next field; the submit pair is split the same way.
   */
  @NonNull
  public final LinearLayout btnClose;

  @NonNull
  public final Button btnCloseBtn;

  @NonNull
  public final LinearLayout btnSubmit;

  @NonNull
  public final Button btnSubmitBtn;

  @NonNull
  public final EditText editComment;

  private ActiveDialogCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnClose, @NonNull Button btnCloseBtn, @NonNull LinearLayout btnSubmit,
      @NonNull Button btnSubmitBtn, @NonNull EditText editComment) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCloseBtn = btnCloseBtn;
    this.btnSubmit = btnSubmit;
    this.btnSubmitBtn = btnSubmitBtn;
    this.editComment = editComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveDialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveDialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters here. The view is attached below when
    // asked, so attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.active_dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveDialogCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_close;
      LinearLayout btnClose = (LinearLayout) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_close_btn;
      Button btnCloseBtn = (Button) rootView.findViewById(id);
      if (btnCloseBtn == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      LinearLayout btnSubmit = (LinearLayout) rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btn_submit_btn;
      Button btnSubmitBtn = (Button) rootView.findViewById(id);
      if (btnSubmitBtn == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      // Looked up last, so a missing comment field is reported only if the four button views
      // before it were found.
      EditText editComment = (EditText) rootView.findViewById(id);
      if (editComment == null) {
        break missingId;
      }

      return new ActiveDialogCommentBinding((LinearLayout) rootView, btnClose, btnCloseBtn,
          btnSubmit, btnSubmitBtn, editComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
