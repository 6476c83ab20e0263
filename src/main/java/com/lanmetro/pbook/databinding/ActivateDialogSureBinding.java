/*
 * Binds the activate_dialog_sure layout: a sure button, a RelativeLayout for a sharing code and
 * four text views, held in final fields under a LinearLayout root. Control runs from inflate into
 * bind, or straight into bind for a tree inflated elsewhere. bind resolves the six children one
 * after another by id and returns a holder only when all are present, so every field of a built
 * holder is non-null.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ActivateDialogSureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.btn_sure and cast to Button; a view of another type there makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final Button btnSure;

  @NonNull
  public final TextView fxmdesc;

  @NonNull
  public final RelativeLayout laySharingcode;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView sharecode;

  @NonNull
  public final TextView uname;

  private ActivateDialogSureBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull TextView fxmdesc, @NonNull RelativeLayout laySharingcode, @NonNull TextView money,
      @NonNull TextView sharecode, @NonNull TextView uname) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.fxmdesc = fxmdesc;
    this.laySharingcode = laySharingcode;
    this.money = money;
    this.sharecode = sharecode;
    this.uname = uname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivateDialogSureBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is neither given parent layout
    // parameters nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivateDialogSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activate_dialog_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivateDialogSureBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is a single exit for every failed lookup: a break skips the constructor
    // call and falls through to the exception below. For example, if R.id.money is absent,
    // btn_sure, fxmdesc and lay_sharingcode have already been found, id equals R.id.money, and the
    // message names money.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = (Button) rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.fxmdesc;
      TextView fxmdesc = (TextView) rootView.findViewById(id);
      if (fxmdesc == null) {
        break missingId;
      }

      id = R.id.lay_sharingcode;
      RelativeLayout laySharingcode = (RelativeLayout) rootView.findViewById(id);
      if (laySharingcode == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = (TextView) rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.sharecode;
      TextView sharecode = (TextView) rootView.findViewById(id);
      if (sharecode == null) {
        break missingId;
      }

      id = R.id.uname;
      TextView uname = (TextView) rootView.findViewById(id);
      if (uname == null) {
        break missingId;
      }

      return new ActivateDialogSureBinding((LinearLayout) rootView, btnSure, fxmdesc,
          laySharingcode, money, sharecode, uname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
