/*
 * Binds the bar_pd_media_controller layout: a RelativeLayout root holding a fullscreen control, a
 * SeekBar and a position TextView. Both inflate methods route through bind, which checks the three
 * ids in order. It returns a fully populated binding or throws a NullPointerException naming the
 * first id that finds no view.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;


public final class BarPdMediaControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnFullscreen is bound as a RelativeLayout, not a Button, so only layout and View methods are
   * available on it without a cast.
   */
  @NonNull
  public final RelativeLayout btnFullscreen;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvPosition;

  private BarPdMediaControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnFullscreen, @NonNull SeekBar seekBar,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.btnFullscreen = btnFullscreen;
    this.seekBar = seekBar;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarPdMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarPdMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is left to the next
    // step.
    View root = inflater.inflate(R.layout.bar_pd_media_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarPdMediaControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.btn_fullscreen;
      RelativeLayout btnFullscreen = rootView.findViewById(id);
      if (btnFullscreen == null) {
        break missingId;
      }

      // A view with this id that is not a SeekBar fails with ClassCastException, not the
      // missing-view error.
      id = R.id.seekbar;
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new BarPdMediaControllerBinding((RelativeLayout) rootView, btnFullscreen, seekBar,
          tvPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
