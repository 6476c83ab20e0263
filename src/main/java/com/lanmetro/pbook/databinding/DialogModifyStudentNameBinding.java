/*
 * Wraps the dialog_modify_student_name layout: its ConstraintLayout root holds two text inputs, a
 * close image, two LinearLayout rows and two text views. The inflate overloads inflate the layout
 * detached and hand its root to bind. They attach it to a parent afterwards only when asked. bind
 * resolves all seven IDs in a fixed order and returns a binding only when every lookup succeeds,
 * so each public field is non-null once the object exists.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class DialogModifyStudentNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etAge;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAge;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvModify;

  private DialogModifyStudentNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etAge, @NonNull EditText etName, @NonNull ImageView ivClose,
      @NonNull LinearLayout llAge, @NonNull LinearLayout llName, @NonNull TextView textView,
      @NonNull TextView tvModify) {
    this.rootView = rootView;
    this.etAge = etAge;
    this.etName = etName;
    this.ivClose = ivClose;
    this.llAge = llAge;
    this.llName = llName;
    this.textView = textView;
    this.tvModify = tvModify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogModifyStudentNameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's own layout parameters from the XML are not applied and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogModifyStudentNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the inflated ConstraintLayout itself, not
    // parent. Attaching is then done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_modify_student_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogModifyStudentNameBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A failed lookup leaves id holding the ID just tried and breaks past the return. For example,
    // if et_age and et_name are found but iv_close is absent, the search stops there and the
    // message names iv_close, even when later views are missing too.
    missingId: {
      id = R.id.et_age;
      EditText etAge = rootView.findViewById(id);
      if (etAge == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_age;
      LinearLayout llAge = rootView.findViewById(id);
      if (llAge == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = rootView.findViewById(id);
      if (tvModify == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here rather than in the lookups above.
      return new DialogModifyStudentNameBinding((ConstraintLayout) rootView, etAge, etName, ivClose,
          llAge, llName, textView, tvModify);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message ends in
    // something like id/tv_modify.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
