/*
 * Wraps the plugin_camera_album layout in an object with typed references to its RelativeLayout
 * root and eight descendants: four buttons, a grid, a text view and two inner RelativeLayouts.
 * Either inflate overload inflates the layout and passes its root to bind. bind can also take a
 * tree inflated elsewhere. bind checks the ids one at a time and throws on the first absent one,
 * so a returned object never holds a null field.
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

public final class PluginCameraAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button back;

  /**
   * Held as a RelativeLayout container. Its children are found separately by id, since lookups
   * search the whole tree below the root.
   */
  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final Button cancel;

  @NonNull
  public final RelativeLayout headview;

  @NonNull
  public final GridView myGrid;

  @NonNull
  public final TextView myText;

  @NonNull
  public final Button okButton;

  @NonNull
  public final Button preview;

  private PluginCameraAlbumBinding(@NonNull RelativeLayout rootView, @NonNull Button back,
      @NonNull RelativeLayout bottomLayout, @NonNull Button cancel,
      @NonNull RelativeLayout headview, @NonNull GridView myGrid, @NonNull TextView myText,
      @NonNull Button okButton, @NonNull Button preview) {
    this.rootView = rootView;
    this.back = back;
    this.bottomLayout = bottomLayout;
    this.cancel = cancel;
    this.headview = headview;
    this.myGrid = myGrid;
    this.myText = myText;
    this.okButton = okButton;
    this.preview = preview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginCameraAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginCameraAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent, so the inflater returns the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.plugin_camera_album, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginCameraAlbumBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.back;
      Button back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      // Each lookup result is cast to its declared type on assignment, so a view with this id of
      // another class throws ClassCastException.
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.headview;
      RelativeLayout headview = rootView.findViewById(id);
      if (headview == null) {
        break missingId;
      }

      id = R.id.myGrid;
      GridView myGrid = rootView.findViewById(id);
      if (myGrid == null) {
        break missingId;
      }

      id = R.id.myText;
      TextView myText = rootView.findViewById(id);
      if (myText == null) {
        break missingId;
      }

      id = R.id.ok_button;
      Button okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.preview;
      Button preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new PluginCameraAlbumBinding((RelativeLayout) rootView, back, bottomLayout, cancel,
          headview, myGrid, myText, okButton, preview);
    }
    // For example, if back, bottom_layout and cancel are found but headview is absent, id holds
    // R.id.headview and the message names it. Only this first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
