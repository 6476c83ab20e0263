/*
 * Binds the paper_cmt_floor layout, whose root is a LinearLayout, to fields for an ImageView, an
 * EditText, two RelativeLayouts and a TextView. Callers either use one of the two inflate methods
 * or pass an existing view to bind. Both paths end in bind, which checks all five children before
 * it constructs the object.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class PaperCmtFloorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgShow2;

  @NonNull
  public final EditText infoCmt;

  @NonNull
  public final RelativeLayout layShow2;

  @NonNull
  public final RelativeLayout layShow3;

  @NonNull
  public final TextView sure;

  private PaperCmtFloorBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgShow2,
      @NonNull EditText infoCmt, @NonNull RelativeLayout layShow2,
      @NonNull RelativeLayout layShow3, @NonNull TextView sure) {
    this.rootView = rootView;
    this.imgShow2 = imgShow2;
    this.infoCmt = infoCmt;
    this.layShow2 = layShow2;
    this.layShow3 = layShow3;
    this.sure = sure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperCmtFloorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperCmtFloorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, and the root is added by hand.
    // This way the root passed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.paper_cmt_floor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperCmtFloorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single exit for every missing-view case. Any null result breaks
    // out, and only a full set of five views reaches the return.
    missingId: {
      id = R.id.img_show2;
      ImageView imgShow2 = rootView.findViewById(id);
      if (imgShow2 == null) {
        break missingId;
      }

      id = R.id.info_cmt;
      EditText infoCmt = rootView.findViewById(id);
      if (infoCmt == null) {
        break missingId;
      }

      id = R.id.lay_show2;
      RelativeLayout layShow2 = rootView.findViewById(id);
      if (layShow2 == null) {
        break missingId;
      }

      id = R.id.lay_show3;
      RelativeLayout layShow3 = rootView.findViewById(id);
      if (layShow3 == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = rootView.findViewById(id);
      if (sure == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. If a root of another type is passed to bind,
      // a ClassCastException is thrown here, after all the lookups have succeeded.
      return new PaperCmtFloorBinding((LinearLayout) rootView, imgShow2, infoCmt, layShow2,
          layShow3, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
