/*
 * Binds the alert_exitdialog layout: a LinearLayout root holding two LinearLayouts, diaNo and
 * diaYes, and three TextViews. inflate hands its freshly inflated tree to bind. bind checks the
 * five ids in order and either returns a binding with all of them set or throws a
 * NullPointerException naming the first missing one.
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


public final class AlertExitdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout diaNo;

  @NonNull
  public final LinearLayout diaYes;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtOk;

  private AlertExitdialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout diaNo,
      @NonNull LinearLayout diaYes, @NonNull TextView title, @NonNull TextView txtCancel,
      @NonNull TextView txtOk) {
    this.rootView = rootView;
    this.diaNo = diaNo;
    this.diaYes = diaYes;
    this.title = title;
    this.txtCancel = txtCancel;
    this.txtOk = txtOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertExitdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertExitdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets parent shape the root's layout parameters while
    // attaching stays under this method's control.
    View root = inflater.inflate(R.layout.alert_exitdialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null; the view is added before bind runs, so
      // a failed bind still leaves it attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertExitdialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.dia_no;
      LinearLayout diaNo = rootView.findViewById(id);
      if (diaNo == null) {
        break missingId;
      }

      id = R.id.dia_yes;
      LinearLayout diaYes = rootView.findViewById(id);
      if (diaYes == null) {
        break missingId;
      }

      // The id title is looked up only within rootView's own tree, so a view with the same id
      // elsewhere on screen does not interfere.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtcancel;
      TextView txtCancel = rootView.findViewById(id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtok;
      TextView txtOk = rootView.findViewById(id);
      if (txtOk == null) {
        break missingId;
      }

      return new AlertExitdialogBinding((LinearLayout) rootView, diaNo, diaYes, title, txtCancel,
          txtOk);
    }
    // Reached only by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
