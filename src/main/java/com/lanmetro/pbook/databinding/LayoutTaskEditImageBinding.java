/*
 * Binds the task edit-image layout, a RelativeLayout root holding iv and an ImageView ivDelete, to
 * typed fields, and exposes the root a second time as rootItem. Both inflate overloads inflate
 * R.layout.layout_task_edit_image and pass the root to bind. bind looks up the two children by id
 * and throws if either is absent.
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
import com.lanmetro.pbook.customer.RoundImageView;

public final class LayoutTaskEditImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView iv;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Refers to the same object as rootView, so changing it changes the view getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rootItem;

  private LayoutTaskEditImageBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView iv,
      @NonNull ImageView ivDelete, @NonNull RelativeLayout rootItem) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivDelete = ivDelete;
    this.rootItem = rootItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskEditImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskEditImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_task_edit_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskEditImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv is checked before iv_delete, so if both are missing the exception names iv.
      id = R.id.iv;
      RoundImageView iv = (RoundImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it can never be the missing view. The cast needs
      // the root to be a RelativeLayout.
      RelativeLayout rootItem = (RelativeLayout) rootView;

      return new LayoutTaskEditImageBinding((RelativeLayout) rootView, iv, ivDelete, rootItem);
    }
    // Only iv or iv_delete can reach this point, via a break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
