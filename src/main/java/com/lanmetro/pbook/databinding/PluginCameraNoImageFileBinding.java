/*
 * Wraps the plugin_camera_no_image_file layout in an object with typed references to its
 * RelativeLayout root, a cancel button, two text views and an inner header container. The inflate
 * overloads inflate the layout, optionally attach it, and pass the root to bind. bind resolves the
 * four ids in order, throws at the first one missing, and builds the object only when all are
 * present.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class PluginCameraNoImageFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RelativeLayout headview;

  /**
   * The confirm view is bound as a TextView, so the view with this id must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView noPictureConfirm;

  private PluginCameraNoImageFileBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull TextView headerTitle, @NonNull RelativeLayout headview,
      @NonNull TextView noPictureConfirm) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.headerTitle = headerTitle;
    this.headview = headview;
    this.noPictureConfirm = noPictureConfirm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginCameraNoImageFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginCameraNoImageFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the returned view is the layout root that bind expects. A
    // given parent only supplies layout params.
    View root = inflater.inflate(R.layout.plugin_camera_no_image_file, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginCameraNoImageFileBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = rootView.findViewById(id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.headview;
      RelativeLayout headview = rootView.findViewById(id);
      if (headview == null) {
        break missingId;
      }

      id = R.id.no_picture_confirm;
      TextView noPictureConfirm = rootView.findViewById(id);
      if (noPictureConfirm == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new PluginCameraNoImageFileBinding((RelativeLayout) rootView, cancel, headerTitle,
          headview, noPictureConfirm);
    }
    // For example, if cancel, headerTitle and headview are found but no_picture_confirm is not, id
    // holds R.id.no_picture_confirm and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
