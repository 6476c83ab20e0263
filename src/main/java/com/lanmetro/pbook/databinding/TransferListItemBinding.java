/*
 * Binds the transfer_list_item layout, exposing two images, four text views and a plain View under
 * a LinearLayout root. inflate builds the tree and optionally attaches it before delegating to
 * bind, which checks seven required IDs in order and either returns the binding or throws naming
 * the first ID not found.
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

public final class TransferListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView shopText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView timeText;

  /**
   * Typed as plain View, so any view class carrying this ID is accepted without a cast failure.
   */
  @NonNull
  public final View endLinesView;

  private TransferListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView selectedImage,
      @NonNull ImageView photoImage, @NonNull TextView addressText, @NonNull TextView shopText,
      @NonNull TextView distanceText, @NonNull TextView timeText, @NonNull View endLinesView) {
    this.rootView = rootView;
    this.selectedImage = selectedImage;
    this.photoImage = photoImage;
    this.addressText = addressText;
    this.shopText = shopText;
    this.distanceText = distanceText;
    this.timeText = timeText;
    this.endLinesView = endLinesView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root for bind; the parent, when
    // given, only supplies layout params until addView attaches it below.
    View root = inflater.inflate(R.layout.transfer_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID, and a null result breaks out of this block with that ID
    // still in id; e.g. with every view present except text_transfer_time, checking stops there,
    // tranfer_list_item_endLines is never searched, and the message names text_transfer_time.
    missingId: {
      id = R.id.img_tranfer_selected;
      ImageView selectedImage = rootView.findViewById(id);
      if (selectedImage == null) {
        break missingId;
      }

      id = R.id.img_transfer_photo;
      ImageView photoImage = rootView.findViewById(id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.text_tranfer_address;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.text_tranfer_list_shop;
      TextView shopText = rootView.findViewById(id);
      if (shopText == null) {
        break missingId;
      }

      id = R.id.text_transfer_distance;
      TextView distanceText = rootView.findViewById(id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.text_transfer_time;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tranfer_list_item_endLines;
      View endLinesView = rootView.findViewById(id);
      if (endLinesView == null) {
        break missingId;
      }

      // The root's LinearLayout cast happens only after all seven children are found.
      return new TransferListItemBinding((LinearLayout) rootView, selectedImage, photoImage,
          addressText, shopText, distanceText, timeText, endLinesView);
    }
    // getResourceName gives the readable package:type/entry form of the numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
