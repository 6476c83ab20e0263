/*
 * Gives typed access to the image, selection overlay, play icon and lay_1 view inside a
 * qa_griditem_layout tree whose root is a RelativeLayout. inflate builds the tree and delegates to
 * bind. bind checks five children in a fixed order and builds the holder only when all are found;
 * otherwise it throws a NullPointerException naming the missing resource.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class QaGriditemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgSelect;

  /**
   * lay_1 is held as a plain View, so any view class under that ID passes the lookup, and callers
   * who need a subtype must cast it themselves.
   */
  @NonNull
  public final View lay1;

  @NonNull
  public final RelativeLayout laySelect;

  @NonNull
  public final ImageView play;

  private QaGriditemLayoutBinding(@NonNull RelativeLayout root, @NonNull ImageView img,
      @NonNull ImageView imgSelect, @NonNull View lay1, @NonNull RelativeLayout laySelect,
      @NonNull ImageView play) {
    this.root = root;
    this.img = img;
    this.imgSelect = imgSelect;
    this.lay1 = lay1;
    this.laySelect = laySelect;
    this.play = play;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static QaGriditemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot create layout params for the root from its XML layout
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaGriditemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qa_griditem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaGriditemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_select;
      ImageView imgSelect = rootView.findViewById(R.id.img_select);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.lay_1;
      View lay1 = rootView.findViewById(R.id.lay_1);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay_select;
      RelativeLayout laySelect = rootView.findViewById(R.id.lay_select);
      if (laySelect == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(R.id.play);
      if (play == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a RelativeLayout. Calling bind on any other
      // tree throws ClassCastException here, even when all five IDs are present.
      return new QaGriditemLayoutBinding((RelativeLayout) rootView, img, imgSelect, lay1,
          laySelect, play);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
