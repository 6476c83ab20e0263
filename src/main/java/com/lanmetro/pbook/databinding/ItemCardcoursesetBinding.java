/*
 * Binds a card item layout whose LinearLayout root holds an ImageView, two RelativeLayouts and a
 * TextView. inflate loads the layout and passes it to bind, which looks up the children in order,
 * takes the root itself as container between two lookups, and returns the binding only when all
 * are found. container and getRoot refer to the same view.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ItemCardcoursesetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView img1;

  /**
   * lay1 and lay2 must both be RelativeLayouts in the layout for the casts in bind to succeed.
   */
  @NonNull
  public final RelativeLayout lay1;

  @NonNull
  public final RelativeLayout lay2;

  @NonNull
  public final TextView txt1;

  private ItemCardcoursesetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView img1, @NonNull RelativeLayout lay1, @NonNull RelativeLayout lay2,
      @NonNull TextView txt1) {
    this.rootView = rootView;
    this.container = container;
    this.img1 = img1;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.txt1 = txt1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardcoursesetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardcoursesetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the item root is returned; addView attaches it by hand, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cardcourseset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardcoursesetBinding bind(@NonNull View rootView) {
    // A missing required child view ends in an exception naming its resource id.
    int id;
    // Lookups go img1, lay1, lay2, txt1; if lay1 and txt1 are both missing, the break at lay1
    // means only lay1 is named.
    missingId: {
      id = R.id.img1;
      ImageView img1 = (ImageView) rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.lay1;
      RelativeLayout lay1 = (RelativeLayout) rootView.findViewById(id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay2;
      RelativeLayout lay2 = (RelativeLayout) rootView.findViewById(id);
      if (lay2 == null) {
        break missingId;
      }

      // This cast does no lookup and leaves id unchanged, so a missing txt1 is still reported
      // under its own id; a non-LinearLayout root throws a ClassCastException here, before txt1 is
      // checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.txt1;
      TextView txt1 = (TextView) rootView.findViewById(id);
      if (txt1 == null) {
        break missingId;
      }

      return new ItemCardcoursesetBinding((LinearLayout) rootView, container, img1, lay1, lay2,
          txt1);
    }
    // The resource name has the form package:id/entry, for example ending in ":id/txt1" when only
    // txt1 is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
