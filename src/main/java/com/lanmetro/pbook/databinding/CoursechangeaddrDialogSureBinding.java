/*
 * Binds the coursechangeaddr_dialog_sure layout: inflate builds the tree, bind looks up four child
 * views by ID in a fixed order, and the private constructor stores them with the LinearLayout
 * root. If any lookup fails, bind throws a NullPointerException naming that ID instead of
 * returning a partly filled object.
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

public final class CoursechangeaddrDialogSureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final TextView fxmdesc;

  @NonNull
  public final RelativeLayout laySharingcode;

  @NonNull
  public final TextView sharecode;

  /**
   * Private; reachable only from bind, after all four lookups have returned non-null views.
   */
  private CoursechangeaddrDialogSureBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSure, @NonNull TextView fxmdesc, @NonNull RelativeLayout laySharingcode,
      @NonNull TextView sharecode) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.fxmdesc = fxmdesc;
    this.laySharingcode = laySharingcode;
    this.sharecode = sharecode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursechangeaddrDialogSureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursechangeaddrDialogSureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. Attaching is separate so that bind gets the inflated
    // root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.coursechangeaddr_dialog_sure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursechangeaddrDialogSureBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id is set before each lookup, so on a break it names the absent view. For example, if only
    // sharecode is missing, the three earlier checks pass and the message names sharecode.
    missingId: {
      id = R.id.btn_sure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.fxmdesc;
      TextView fxmdesc = rootView.findViewById(id);
      if (fxmdesc == null) {
        break missingId;
      }

      id = R.id.lay_sharingcode;
      RelativeLayout laySharingcode = rootView.findViewById(id);
      if (laySharingcode == null) {
        break missingId;
      }

      id = R.id.sharecode;
      TextView sharecode = rootView.findViewById(id);
      if (sharecode == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of a different type throws ClassCastException
      // here.
      return new CoursechangeaddrDialogSureBinding((LinearLayout) rootView, btnSure, fxmdesc,
          laySharingcode, sharecode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
