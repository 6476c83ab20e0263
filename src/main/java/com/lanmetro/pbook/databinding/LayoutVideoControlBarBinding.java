/*
 * Gives typed access to the twelve child views of R.layout.layout_video_control_bar. inflate
 * creates the tree and calls bind. bind fetches each child by id in a fixed order and either
 * throws at the first id it cannot find or passes all twelve to the private constructor. Unlike
 * LayoutVideoBarBinding, no public field refers to the root, so getRoot is the only way to reach
 * it.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class LayoutVideoControlBarBinding implements ViewBinding {
  /**
   * Reached only through getRoot; bind sets it by casting the view it was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFastForward;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPlayModel;

  @NonNull
  public final ImageView ivPlayOrPause;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivRestart;

  @NonNull
  public final ImageView ivRewind;

  @NonNull
  public final LinearLayout ll;

  /**
   * Declared as the platform SeekBar, so bind accepts that class or any subclass at R.id.seekbar;
   * a view of another type there throws ClassCastException at assignment instead of the
   * missing-view error.
   */
  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStart;

  /**
   * Argument order must match the call in bind; seven ImageView parameters sit side by side, so
   * swapping two of them would still compile but wire the wrong views.
   */
  private LayoutVideoControlBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivFastForward, @NonNull ImageView ivNext, @NonNull ImageView ivPlayModel,
      @NonNull ImageView ivPlayOrPause, @NonNull ImageView ivPrevious,
      @NonNull ImageView ivRestart, @NonNull ImageView ivRewind, @NonNull LinearLayout ll,
      @NonNull SeekBar seekbar, @NonNull TextView tvEnd, @NonNull TextView tvSpeed,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.ivFastForward = ivFastForward;
    this.ivNext = ivNext;
    this.ivPlayModel = ivPlayModel;
    this.ivPlayOrPause = ivPlayOrPause;
    this.ivPrevious = ivPrevious;
    this.ivRestart = ivRestart;
    this.ivRewind = ivRewind;
    this.ll = ll;
    this.seekbar = seekbar;
    this.tvEnd = tvEnd;
    this.tvSpeed = tvSpeed;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoControlBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the result is detached and its root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here regardless of attachToParent, so the returned view is always the
    // layout's root; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_video_control_bar, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoControlBarBinding bind(@NonNull View rootView) {
    // Records which id was looked up last, because after a break this is the only value left to
    // identify the missing view.
    int id;
    missingId: {
      // Each lookup searches rootView and all its descendants; the first null ends the block and
      // skips the rest.
      id = R.id.iv_fast_forward;
      ImageView ivFastForward = rootView.findViewById(id);
      if (ivFastForward == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play_model;
      ImageView ivPlayModel = rootView.findViewById(id);
      if (ivPlayModel == null) {
        break missingId;
      }

      id = R.id.iv_play_or_pause;
      ImageView ivPlayOrPause = rootView.findViewById(id);
      if (ivPlayOrPause == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageView ivPrevious = rootView.findViewById(id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.iv_restart;
      ImageView ivRestart = rootView.findViewById(id);
      if (ivRestart == null) {
        break missingId;
      }

      id = R.id.iv_rewind;
      ImageView ivRewind = rootView.findViewById(id);
      if (ivRewind == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = rootView.findViewById(id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a non-RelativeLayout root surfaces as
      // ClassCastException only when no child is missing.
      return new LayoutVideoControlBarBinding((RelativeLayout) rootView, ivFastForward, ivNext,
          ivPlayModel, ivPlayOrPause, ivPrevious, ivRestart, ivRewind, ll, seekbar, tvEnd, tvSpeed,
          tvStart);
    }
    // Example: if every view up to ll exists but seekbar does not, id is R.id.seekbar and the
    // exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
