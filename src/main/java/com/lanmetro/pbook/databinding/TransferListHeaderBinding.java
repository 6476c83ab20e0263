/*
 * Binds transfer_list_header, exposing an image and a text view under a LinearLayout root. inflate
 * inflates the layout, attaches it to the parent only when asked, and passes the result to bind,
 * which finds both children by ID and throws naming the first one absent.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class TransferListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView removeImage;

  @NonNull
  public final TextView infoText;

  private TransferListHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView removeImage,
      @NonNull TextView infoText) {
    this.rootView = rootView;
    this.removeImage = removeImage;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; a
    // non-null parent only lends layout params until addView.
    View root = inflater.inflate(R.layout.transfer_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferListHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup and a null result breaks out of the block, so the throw below
    // names whichever of the two IDs was not found first; if img_header_remove is missing,
    // text_header_info is never searched.
    missingId: {
      id = R.id.img_header_remove;
      ImageView removeImage = rootView.findViewById(id);
      if (removeImage == null) {
        break missingId;
      }

      id = R.id.text_header_info;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      return new TransferListHeaderBinding((LinearLayout) rootView, removeImage, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
