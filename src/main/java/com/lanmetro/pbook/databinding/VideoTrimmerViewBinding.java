/*
 * Wraps the video_trimmer_view view tree, a RelativeLayout root with ten required children:
 * TextViews, nested layouts, an ImageView, a RecyclerView and a VideoView. Both inflate methods
 * produce the tree and defer to bind, which resolves the children in declaration order and builds
 * the binding only once all ten are found. The binding only holds references and sets no adapter,
 * listener or video source on any of them.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class VideoTrimmerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView finishBtn;

  /**
   * This field maps the child with id layout, not the root; the root is reachable only through
   * getRoot.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layoutSurfaceView;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final LinearLayout seekBarLayout;

  @NonNull
  public final FrameLayout videoFramesLayout;

  /**
   * Looked up as a plain RecyclerView; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView videoFramesRecyclerView;

  @NonNull
  public final VideoView videoLoader;

  @NonNull
  public final TextView videoShootTip;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private VideoTrimmerViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancelBtn,
      @NonNull TextView finishBtn, @NonNull RelativeLayout layout,
      @NonNull RelativeLayout layoutSurfaceView, @NonNull ImageView positionIcon,
      @NonNull LinearLayout seekBarLayout, @NonNull FrameLayout videoFramesLayout,
      @NonNull RecyclerView videoFramesRecyclerView, @NonNull VideoView videoLoader,
      @NonNull TextView videoShootTip) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.finishBtn = finishBtn;
    this.layout = layout;
    this.layoutSurfaceView = layoutSurfaceView;
    this.positionIcon = positionIcon;
    this.seekBarLayout = seekBarLayout;
    this.videoFramesLayout = videoFramesLayout;
    this.videoFramesRecyclerView = videoFramesRecyclerView;
    this.videoLoader = videoLoader;
    this.videoShootTip = videoShootTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoTrimmerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoTrimmerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies LayoutParams for the RelativeLayout root. The root is added
    // to parent only if attachToParent is true, and a null parent then throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.video_trimmer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoTrimmerViewBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten lookups stores its id first, then breaks on null. For example, if the first
    // eight are found but video_loader is absent, the block exits with id equal to
    // R.id.video_loader and the exception names it, even if video_shoot_tip is missing too.
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = (TextView) rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.finishBtn;
      TextView finishBtn = (TextView) rootView.findViewById(id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = (RelativeLayout) rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_surface_view;
      RelativeLayout layoutSurfaceView = (RelativeLayout) rootView.findViewById(id);
      if (layoutSurfaceView == null) {
        break missingId;
      }

      id = R.id.positionIcon;
      ImageView positionIcon = (ImageView) rootView.findViewById(id);
      if (positionIcon == null) {
        break missingId;
      }

      id = R.id.seekBarLayout;
      LinearLayout seekBarLayout = (LinearLayout) rootView.findViewById(id);
      if (seekBarLayout == null) {
        break missingId;
      }

      id = R.id.video_frames_layout;
      FrameLayout videoFramesLayout = (FrameLayout) rootView.findViewById(id);
      if (videoFramesLayout == null) {
        break missingId;
      }

      id = R.id.video_frames_recyclerView;
      RecyclerView videoFramesRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (videoFramesRecyclerView == null) {
        break missingId;
      }

      id = R.id.video_loader;
      VideoView videoLoader = (VideoView) rootView.findViewById(id);
      if (videoLoader == null) {
        break missingId;
      }

      id = R.id.video_shoot_tip;
      TextView videoShootTip = (TextView) rootView.findViewById(id);
      if (videoShootTip == null) {
        break missingId;
      }

      return new VideoTrimmerViewBinding((RelativeLayout) rootView, cancelBtn, finishBtn, layout,
          layoutSurfaceView, positionIcon, seekBarLayout, videoFramesLayout, videoFramesRecyclerView,
          videoLoader, videoShootTip);
    }
    // getResourceName gives the id's full name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
