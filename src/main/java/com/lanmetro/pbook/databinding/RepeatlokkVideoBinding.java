/*
 * Wraps the repeatlokk_video layout in a holder for its single VideoPlayView. The inflate
 * overloads inflate that layout and pass the root to bind. bind looks up video_view and casts the
 * root to LinearLayout to build the holder. If video_view is absent, it throws a
 * NullPointerException carrying that ID's resource name.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.videoplayer.VideoPlayView;

public final class RepeatlokkVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VideoPlayView videoView;

  private RepeatlokkVideoBinding(@NonNull LinearLayout rootView,
      @NonNull VideoPlayView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepeatlokkVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepeatlokkVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params. attachToParent set to true calls addView on
    // the parent, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.repeatlokk_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepeatlokkVideoBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means video_view was not found.
    missingId: {
      id = R.id.video_view;
      // A view with this ID that is not a VideoPlayView fails with a ClassCastException instead of
      // the missing-view message.
      VideoPlayView videoView = (VideoPlayView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new RepeatlokkVideoBinding((LinearLayout) rootView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
