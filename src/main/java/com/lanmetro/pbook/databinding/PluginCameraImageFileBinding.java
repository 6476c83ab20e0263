/*
 * Wraps the plugin_camera_image_file layout in an object with typed references to its
 * RelativeLayout root, a cancel button, a grid view, a title text view and an inner header
 * container. Both inflate overloads end in bind, which checks the four ids in order and throws on
 * the first absent one. The private constructor is reached only when all four are found, so every
 * field of a returned object is non-null.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class PluginCameraImageFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final GridView fileGridView;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final RelativeLayout headview;

  private PluginCameraImageFileBinding(@NonNull RelativeLayout rootView, @NonNull Button cancel,
      @NonNull GridView fileGridView, @NonNull TextView headerTitle,
      @NonNull RelativeLayout headview) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.fileGridView = fileGridView;
    this.headerTitle = headerTitle;
    this.headview = headview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginCameraImageFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginCameraImageFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflater returns the layout root and not the parent. A given
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.plugin_camera_image_file, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginCameraImageFileBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.fileGridView;
      // The result is cast to GridView on assignment, so a view of another class with this id
      // throws ClassCastException.
      GridView fileGridView = rootView.findViewById(id);
      if (fileGridView == null) {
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

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new PluginCameraImageFileBinding((RelativeLayout) rootView, cancel, fileGridView,
          headerTitle, headview);
    }
    // For example, with cancel present but fileGridView absent, id holds R.id.fileGridView, and
    // that is the resource named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
