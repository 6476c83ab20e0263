/*
 * Binds the layout_exercise_video_bar layout: a RelativeLayout root holding image controls, a
 * SeekBar and two time TextViews. inflate builds the tree and calls bind, which resolves ten child
 * views by id in a fixed order and stops at the first that is absent, throwing with its name. The
 * finished binding exposes the root twice, as rootView through getRoot and as the public
 * rootContainer.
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

public final class LayoutExerciseVideoBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * Filled from R.id.img11, not R.id.img1; field names and ids also differ for ivFastForward,
   * ivRewind and mp1, so renaming either side must keep bind in step.
   */
  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView ivFastForward;

  @NonNull
  public final ImageView ivRewind;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RelativeLayout mp1;

  @NonNull
  public final RelativeLayout mp2;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStartTime;

  private LayoutExerciseVideoBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootContainer, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView ivFastForward, @NonNull ImageView ivRewind, @NonNull LinearLayout ll,
      @NonNull RelativeLayout mp1, @NonNull RelativeLayout mp2, @NonNull SeekBar seekbar,
      @NonNull TextView tvEndTime, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.img1 = img1;
    this.img2 = img2;
    this.ivFastForward = ivFastForward;
    this.ivRewind = ivRewind;
    this.ll = ll;
    this.mp1 = mp1;
    this.mp2 = mp2;
    this.seekbar = seekbar;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExerciseVideoBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExerciseVideoBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return parent, and bind would
    // then search and cast the wrong view.
    View root = inflater.inflate(R.layout.layout_exercise_video_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExerciseVideoBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view exception.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      // Lookups run in this order; if, say, img2 and seekbar are both absent, only img2 is
      // reported because the first break ends the block.
      id = R.id.img11;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.iv_fast_forward1;
      ImageView ivFastForward = rootView.findViewById(id);
      if (ivFastForward == null) {
        break missingId;
      }

      id = R.id.iv_rewind1;
      ImageView ivRewind = rootView.findViewById(id);
      if (ivRewind == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.mp11;
      RelativeLayout mp1 = rootView.findViewById(id);
      if (mp1 == null) {
        break missingId;
      }

      id = R.id.mp2;
      RelativeLayout mp2 = rootView.findViewById(id);
      if (mp2 == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the root is passed as both rootView and
      // rootContainer.
      return new LayoutExerciseVideoBarBinding((RelativeLayout) rootView, rootContainer, img1, img2,
          ivFastForward, ivRewind, ll, mp1, mp2, seekbar, tvEndTime, tvStartTime);
    }
    // id still holds the last id tried, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
