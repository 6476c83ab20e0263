/*
 * Wraps the register_birthday layout in a holder of typed references to its header, two
 * LinearLayouts, two ImageViews and a plain View named vid. inflate turns the layout into views
 * and passes the root to bind. bind checks each required ID in order: header, layout_man,
 * layout_women, radio_man, radio_woman, vid. The header view is itself wrapped by
 * LayoutHeaderBinding.bind, so this holder nests another binding. The first ID that cannot be
 * found is reported in a NullPointerException, and no holder is built.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class RegisterBirthdayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding built from the view with ID header, not a raw View.
   */
  @NonNull
  public final LayoutHeaderBinding header;

  @NonNull
  public final LinearLayout layoutMan;

  @NonNull
  public final LinearLayout layoutWomen;

  @NonNull
  public final ImageView radioMan;

  @NonNull
  public final ImageView radioWoman;

  @NonNull
  public final View vid;

  private RegisterBirthdayBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutHeaderBinding header, @NonNull LinearLayout layoutMan,
      @NonNull LinearLayout layoutWomen, @NonNull ImageView radioMan,
      @NonNull ImageView radioWoman, @NonNull View vid) {
    this.rootView = rootView;
    this.header = header;
    this.layoutMan = layoutMan;
    this.layoutWomen = layoutWomen;
    this.radioMan = radioMan;
    this.radioWoman = radioWoman;
    this.vid = vid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes the layout params. Passing attachToParent as true needs a
    // non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.register_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterBirthdayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header view is handed to LayoutHeaderBinding.bind only after the null check above. Any
      // failure inside that call happens before the later IDs are checked.
      LayoutHeaderBinding binding_header = LayoutHeaderBinding.bind(header);

      id = R.id.layout_man;
      LinearLayout layoutMan = (LinearLayout) rootView.findViewById(id);
      if (layoutMan == null) {
        break missingId;
      }

      id = R.id.layout_women;
      LinearLayout layoutWomen = (LinearLayout) rootView.findViewById(id);
      if (layoutWomen == null) {
        break missingId;
      }

      id = R.id.radio_man;
      ImageView radioMan = (ImageView) rootView.findViewById(id);
      if (radioMan == null) {
        break missingId;
      }

      id = R.id.radio_woman;
      ImageView radioWoman = (ImageView) rootView.findViewById(id);
      if (radioWoman == null) {
        break missingId;
      }

      // vid is kept as a plain View, so no cast is applied and any view type with this ID is
      // accepted.
      id = R.id.vid;
      View vid = rootView.findViewById(id);
      if (vid == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException after every
      // lookup has succeeded.
      return new RegisterBirthdayBinding((RelativeLayout) rootView, binding_header, layoutMan,
          layoutWomen, radioMan, radioWoman, vid);
    }
    // Reached only through a break, so id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
