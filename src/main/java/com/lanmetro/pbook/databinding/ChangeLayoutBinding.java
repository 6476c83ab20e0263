/*
 * Holds typed references to the views of the change_layout resource, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind finds eleven child views by id in a fixed order and passes them, with the root, to the
 * private constructor. A binding is built only when every required view has been found; otherwise
 * bind throws a NullPointerException naming the first id that was missing.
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
import com.lanmetro.pbook.widget.WithClearEditText;

/**
 * Every field is final and assigned once, from the views bind found, so the fields stay in step
 * with the view tree given to bind.
 */
public final class ChangeLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, kept as the layout's root LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout addressLin;

  @NonNull
  public final Button btnChange;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final WithClearEditText editChange;

  @NonNull
  public final WithClearEditText editChanges;

  @NonNull
  public final WithClearEditText editZip;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout nameLin;

  @NonNull
  public final TextView shuoming;

  @NonNull
  public final TextView txtConfirm;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ChangeLayoutBinding(@NonNull LinearLayout root, @NonNull LinearLayout addressLin,
      @NonNull Button btnChange, @NonNull RelativeLayout desktopTaskbar,
      @NonNull WithClearEditText editChange, @NonNull WithClearEditText editChanges,
      @NonNull WithClearEditText editZip, @NonNull LinearLayout headerLeft,
      @NonNull TextView headerText, @NonNull LinearLayout nameLin, @NonNull TextView shuoming,
      @NonNull TextView txtConfirm) {
    this.root = root;
    this.addressLin = addressLin;
    this.btnChange = btnChange;
    this.desktopTaskbar = desktopTaskbar;
    this.editChange = editChange;
    this.editChanges = editChanges;
    this.editZip = editZip;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.nameLin = nameLin;
    this.shuoming = shuoming;
    this.txtConfirm = txtConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChangeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater but attaching is turned off here. The parent supplies
    // the root's layout parameters, while attaching is done below, so bind always gets this
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.change_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // The labelled block works as a jump. Each break leaves id holding the resource id that
    // failed: if btn_change is absent, id equals R.id.btn_change when control reaches the throw.
    missingId: {
      id = R.id.address_lin;
      LinearLayout addressLin = rootView.findViewById(id);
      if (addressLin == null) {
        break missingId;
      }

      id = R.id.btn_change;
      Button btnChange = rootView.findViewById(id);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.desktop_taskbar;
      RelativeLayout desktopTaskbar = rootView.findViewById(id);
      if (desktopTaskbar == null) {
        break missingId;
      }

      id = R.id.edit_change;
      WithClearEditText editChange = rootView.findViewById(id);
      if (editChange == null) {
        break missingId;
      }

      id = R.id.edit_changes;
      WithClearEditText editChanges = rootView.findViewById(id);
      if (editChanges == null) {
        break missingId;
      }

      id = R.id.edit_zip;
      WithClearEditText editZip = rootView.findViewById(id);
      if (editZip == null) {
        break missingId;
      }

      id = R.id.header_left;
      LinearLayout headerLeft = rootView.findViewById(id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.name_lin;
      LinearLayout nameLin = rootView.findViewById(id);
      if (nameLin == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView shuoming = rootView.findViewById(id);
      if (shuoming == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = rootView.findViewById(id);
      if (txtConfirm == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast requires the inflated root to be
      // a LinearLayout; otherwise a ClassCastException is thrown.
      return new ChangeLayoutBinding((LinearLayout) rootView, addressLin, btnChange,
          desktopTaskbar, editChange, editChanges, editZip, headerLeft, headerText, nameLin,
          shuoming, txtConfirm);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
