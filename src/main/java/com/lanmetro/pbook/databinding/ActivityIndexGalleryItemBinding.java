/*
 * Binds the activity_index_gallery_item layout, whose RelativeLayout root carries an image view
 * and a text view. The three-argument inflate lets a caller build the view against a parent, for
 * its layout params, without attaching it. bind then finds both children once and stores them in
 * final fields.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class ActivityIndexGalleryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idIndexGalleryItemImage;

  @NonNull
  public final TextView idIndexGalleryItemText;

  private ActivityIndexGalleryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idIndexGalleryItemImage, @NonNull TextView idIndexGalleryItemText) {
    this.rootView = rootView;
    this.idIndexGalleryItemImage = idIndexGalleryItemImage;
    this.idIndexGalleryItemText = idIndexGalleryItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false gives the root layout params from parent yet
    // keeps it detached, so the returned view is the item root itself.
    View root = inflater.inflate(R.layout.activity_index_gallery_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexGalleryItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.id_index_gallery_item_image;
      ImageView idIndexGalleryItemImage = rootView.findViewById(id);
      if (idIndexGalleryItemImage == null) {
        break missingId;
      }

      // Example: if the image view is found but the text view is not, id now holds
      // R.id.id_index_gallery_item_text, and the thrown message ends with that id's resource name.
      id = R.id.id_index_gallery_item_text;
      TextView idIndexGalleryItemText = rootView.findViewById(id);
      if (idIndexGalleryItemText == null) {
        break missingId;
      }

      return new ActivityIndexGalleryItemBinding((RelativeLayout) rootView,
          idIndexGalleryItemImage, idIndexGalleryItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
