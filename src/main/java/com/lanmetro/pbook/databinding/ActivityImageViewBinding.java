/*
 * Wraps the activity_image_view layout, a RelativeLayout root with a PhotoView and a download
 * ImageView, in a ViewBinding. inflate creates the view tree and passes it to bind. bind finds
 * both children in a fixed order and builds the binding only when both exist, so a constructed
 * instance never holds a null field.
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

import com.bm.library.PhotoView;
import com.lanmetro.pbook.R;

public final class ActivityImageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView iv;

  @NonNull
  public final ImageView ivDownload;

  private ActivityImageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView iv, @NonNull ImageView ivDownload) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivDownload = ivDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root here because attach is false; had it been true it would
    // return the parent, which bind would then cast to RelativeLayout instead of the layout root.
    View root = inflater.inflate(R.layout.activity_image_view, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.iv;
      PhotoView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // This step is reached only when iv was found, so if both views are missing the error names
      // iv, not iv_download.
      id = R.id.iv_download;
      ImageView ivDownload = rootView.findViewById(id);
      if (ivDownload == null) {
        break missingId;
      }

      return new ActivityImageViewBinding((RelativeLayout) rootView, iv, ivDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
