/*
 * Wraps the plugin_camera_gallery layout in an object with typed references to its RelativeLayout
 * root and twelve descendants, including a ViewPagerFixed, three buttons, three text views and
 * three layout containers. The inflate overloads inflate the layout and pass its root to bind,
 * which resolves every id before constructing the object. A lookup that returns null stops bind at
 * once with an exception naming that id, so a returned binding has all twelve fields set. The
 * fields are final and set once, so the binding keeps pointing at the views of the tree it was
 * built from.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.multiphotoselecter.zoom.ViewPagerFixed;

public final class PluginCameraGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  /**
   * Typed as the project's own ViewPagerFixed class, so the view carrying this id must be of that
   * class.
   */
  @NonNull
  public final ViewPagerFixed gallery01;

  @NonNull
  public final Button galleryBack;

  @NonNull
  public final Button galleryDel;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerRight;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout headview;

  /**
   * headview and headview1 are separate ids, and each must be present on its own for bind to
   * succeed.
   */
  @NonNull
  public final RelativeLayout headview1;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final TextView shuoming;

  private PluginCameraGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomLayout, @NonNull ViewPagerFixed gallery01,
      @NonNull Button galleryBack, @NonNull Button galleryDel, @NonNull LinearLayout headerLeft,
      @NonNull TextView headerRight, @NonNull TextView headerText, @NonNull RelativeLayout headview,
      @NonNull RelativeLayout headview1, @NonNull ImageView leftImg, @NonNull Button sendButton,
      @NonNull TextView shuoming) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.gallery01 = gallery01;
    this.galleryBack = galleryBack;
    this.galleryDel = galleryDel;
    this.headerLeft = headerLeft;
    this.headerRight = headerRight;
    this.headerText = headerText;
    this.headview = headview;
    this.headview1 = headview1;
    this.leftImg = leftImg;
    this.sendButton = sendButton;
    this.shuoming = shuoming;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PluginCameraGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PluginCameraGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the inflater returns the layout root for bind. A given parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.plugin_camera_gallery, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PluginCameraGalleryBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in a fixed order, and that order decides which id is named when more than one is
    // missing.
    missingId: {
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.gallery01;
      // The result is cast to ViewPagerFixed on assignment, so a view of another class with this
      // id throws ClassCastException here and not a missing-view exception.
      ViewPagerFixed gallery01 = rootView.findViewById(id);
      if (gallery01 == null) {
        break missingId;
      }

      id = R.id.gallery_back;
      Button galleryBack = rootView.findViewById(id);
      if (galleryBack == null) {
        break missingId;
      }

      id = R.id.gallery_del;
      Button galleryDel = rootView.findViewById(id);
      if (galleryDel == null) {
        break missingId;
      }

      id = R.id.header_left;
      LinearLayout headerLeft = rootView.findViewById(id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_right;
      TextView headerRight = rootView.findViewById(id);
      if (headerRight == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.headview;
      RelativeLayout headview = rootView.findViewById(id);
      if (headview == null) {
        break missingId;
      }

      id = R.id.headview1;
      RelativeLayout headview1 = rootView.findViewById(id);
      if (headview1 == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.send_button;
      Button sendButton = rootView.findViewById(id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView shuoming = rootView.findViewById(id);
      if (shuoming == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, or this cast throws ClassCastException.
      return new PluginCameraGalleryBinding((RelativeLayout) rootView, bottomLayout, gallery01,
          galleryBack, galleryDel, headerLeft, headerRight, headerText, headview, headview1, leftImg,
          sendButton, shuoming);
    }
    // For example, if the first nine ids resolve but left_img does not, id holds R.id.left_img and
    // the message names it, even if send_button and shuoming are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
