/*
 * Wraps the plugin_camera_select_folder layout in an object with typed references to its
 * LinearLayout root and six descendants: three image views, a frame layout and two text views.
 * Both inflate overloads inflate the layout and end in bind, which can also bind a tree inflated
 * elsewhere. bind looks up the six ids in order and throws on the first absent one. Construction
 * happens only after all six lookups succeed, so no field of a returned object is null.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class PluginCameraSelectFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chooseBack;

  /**
   * Held as a FrameLayout container. Its image children are bound as separate fields, since each
   * lookup searches the whole tree below the root.
   */
  @NonNull
  public final FrameLayout file;

  @NonNull
  public final ImageView fileBack;

  @NonNull
  public final ImageView fileImage;

  @NonNull
  public final TextView filenum;

  @NonNull
  public final TextView name;

  private PluginCameraSelectFolderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView chooseBack, @NonNull FrameLayout file, @NonNull ImageView fileBack,
      @NonNull ImageView fileImage, @NonNull TextView filenum, @NonNull TextView name) {
    this.rootView = rootView;
    this.chooseBack = chooseBack;
    this.file = file;
    this.fileBack = fileBack;
    this.fileImage = fileImage;
    this.filenum = filenum;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginCameraSelectFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginCameraSelectFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflater hands back the layout root and not the parent. A given
    // parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.plugin_camera_select_folder, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginCameraSelectFolderBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.choose_back;
      ImageView chooseBack = rootView.findViewById(id);
      if (chooseBack == null) {
        break missingId;
      }

      id = R.id.file;
      // Each result is cast to its declared type on assignment, so a view of the wrong class
      // throws ClassCastException and not a missing-view exception.
      FrameLayout file = rootView.findViewById(id);
      if (file == null) {
        break missingId;
      }

      id = R.id.file_back;
      ImageView fileBack = rootView.findViewById(id);
      if (fileBack == null) {
        break missingId;
      }

      id = R.id.file_image;
      ImageView fileImage = rootView.findViewById(id);
      if (fileImage == null) {
        break missingId;
      }

      id = R.id.filenum;
      TextView filenum = rootView.findViewById(id);
      if (filenum == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new PluginCameraSelectFolderBinding((LinearLayout) rootView, chooseBack, file,
          fileBack, fileImage, filenum, name);
    }
    // For example, if choose_back and file are found but file_back is missing, id holds
    // R.id.file_back and the message names it. Any later missing ids such as filenum or name are
    // not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
