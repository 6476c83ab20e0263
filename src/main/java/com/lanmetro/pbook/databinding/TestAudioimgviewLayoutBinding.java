/*
 * Wraps R.layout.test_audioimgview_layout, whose root is itself the only bound view, so bind does
 * no child lookups.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class TestAudioimgviewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout audioImgView;

  private TestAudioimgviewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout audioImgView) {
    this.rootView = rootView;
    this.audioImgView = audioImgView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestAudioimgviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestAudioimgviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_audioimgview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestAudioimgviewLayoutBinding bind(@NonNull View rootView) {
    // Checked here because no findViewById call dereferences rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // audioImgView and rootView end up as the same FrameLayout object; a root of any other type
    // throws ClassCastException here.
    FrameLayout audioImgView = (FrameLayout) rootView;

    return new TestAudioimgviewLayoutBinding((FrameLayout) rootView, audioImgView);
  }
}
