/*
 * Turns the lanneno_video layout into one object holding typed references to its root, playButton,
 * mediaController, screenImage, videoLayout and viewHolder. inflate always ends in bind, which
 * runs five lookups in a fixed order and stops at the first that fails. The binding is constructed
 * only when all five succeed. Fields are final and set once, so a binding reflects the tree as it
 * was at bind time.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.home.pagedetails.pdvideo.PDMediaController;

/**
 * Binds lanneno_video. All five ids below are required, and the first one absent, in lookup
 * order, is named in the exception.
 */
public final class LannenoVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView playButton;

  /**
   * Same object as rootView. The cast that produces it sits between the btn and
   * media_controller_bar lookups.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final PDMediaController mediaController;

  @NonNull
  public final ImageView screenImage;

  @NonNull
  public final LinearLayout videoLayout;

  @NonNull
  public final RelativeLayout viewHolder;

  private LannenoVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView playButton,
      @NonNull LinearLayout containerLayout, @NonNull PDMediaController mediaController,
      @NonNull ImageView screenImage, @NonNull LinearLayout videoLayout,
      @NonNull RelativeLayout viewHolder) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.containerLayout = containerLayout;
    this.mediaController = mediaController;
    this.screenImage = screenImage;
    this.videoLayout = videoLayout;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LannenoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LannenoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only sets layout params. addView then attaches explicitly,
    // and throws on a null parent.
    View root = inflater.inflate(R.layout.lanneno_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LannenoVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btn;
      ImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      // The cast comes after the btn check. With btn absent, the missing-view exception wins. With
      // btn present and a root that is not a LinearLayout, ClassCastException fires before
      // media_controller_bar is checked.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.media_controller_bar;
      PDMediaController mediaController = rootView.findViewById(id);
      if (mediaController == null) {
        break missingId;
      }

      id = R.id.screen;
      ImageView screenImage = rootView.findViewById(id);
      if (screenImage == null) {
        break missingId;
      }

      id = R.id.videolay;
      LinearLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.view_holder;
      RelativeLayout viewHolder = rootView.findViewById(id);
      if (viewHolder == null) {
        break missingId;
      }

      return new LannenoVideoBinding((LinearLayout) rootView, playButton, containerLayout,
          mediaController, screenImage, videoLayout, viewHolder);
    }
    // id still holds the failing lookup. For example, if btn, media_controller_bar and screen all
    // exist but videolay does not, id is R.id.videolay and only that id is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
