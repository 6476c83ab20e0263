/*
 * Gives typed access to the views of the kindergarten_list_item layout. inflate turns the layout
 * into a view tree and passes its root to bind. bind looks up each required child by id, then
 * either builds an instance holding all seven references or throws an exception naming the first
 * id it could not find. An instance only keeps the references it was built with, and getRoot
 * returns the LinearLayout at the top of the tree.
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

public final class KindergartenListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final View endLines;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final ImageView selectedImage;

  @NonNull
  public final TextView shopText;

  @NonNull
  public final TextView timeText;

  /**
   * Private, so instances come only from bind, which passes a found view for every parameter.
   */
  private KindergartenListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText,
      @NonNull TextView distanceText, @NonNull View endLines, @NonNull ImageView photoImage,
      @NonNull ImageView selectedImage, @NonNull TextView shopText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.distanceText = distanceText;
    this.endLines = endLines;
    this.photoImage = photoImage;
    this.selectedImage = selectedImage;
    this.shopText = shopText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KindergartenListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container, and the caller
    // must add getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KindergartenListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so bind always gets the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.kindergarten_list_item, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KindergartenListItemBinding bind(@NonNull View rootView) {
    // The first required view that is missing is reported by its resource name.
    int id;
    // Each lookup stores its id before searching, so a failed lookup leaves the block with id
    // naming the missing view. For example, if img_tranfer_selected and img_transfer_photo are
    // found but text_tranfer_address is not, the exception names text_tranfer_address and the
    // later ids are never searched.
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
      View endLines = rootView.findViewById(id);
      if (endLines == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new KindergartenListItemBinding((LinearLayout) rootView, addressText, distanceText,
          endLines, photoImage, selectedImage, shopText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
