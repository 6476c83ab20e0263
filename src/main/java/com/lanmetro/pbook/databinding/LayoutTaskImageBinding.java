/*
 * Wraps the task image layout, a RelativeLayout root with one ImageView iv, and exposes the root
 * both through getRoot() and as rootItem. inflate inflates R.layout.layout_task_image and passes
 * the root to bind, which throws if iv cannot be found.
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

public final class LayoutTaskImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  /**
   * Same instance as rootView, assigned from the root in bind rather than looked up by id.
   */
  @NonNull
  public final RelativeLayout rootItem;

  private LayoutTaskImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull RelativeLayout rootItem) {
    this.rootView = rootView;
    this.iv = iv;
    this.rootItem = rootItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTaskImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTaskImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_task_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTaskImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // The root is the only other view this binding holds, so iv is the only id that can be
      // reported missing below.
      RelativeLayout rootItem = (RelativeLayout) rootView;

      return new LayoutTaskImageBinding((RelativeLayout) rootView, iv, rootItem);
    }
    // Reached only when the iv lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
