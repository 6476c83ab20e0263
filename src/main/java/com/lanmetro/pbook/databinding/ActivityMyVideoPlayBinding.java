/*
 * Wraps the video-play layout, whose root is a RelativeLayout, and exposes its single
 * MyVideoPlayView. inflate creates the tree and bind finds video_play beneath the root, returning
 * the binding or throwing when the id is absent.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.videoplayer.MyVideoPlayView;

public final class ActivityMyVideoPlayBinding implements androidx.viewbinding.ViewBinding {

  @NonNull private final RelativeLayout rootView;

  @NonNull public final MyVideoPlayView videoPlay;

  private ActivityMyVideoPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull MyVideoPlayView videoPlay) {
    this.rootView = rootView;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root that bind casts; attaching happens afterwards,
    // only when asked.
    View root = inflater.inflate(R.layout.activity_my_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyVideoPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.video_play;
      MyVideoPlayView videoPlay = rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      // Requires the root element to be a RelativeLayout; the cast throws ClassCastException
      // otherwise.
      return new ActivityMyVideoPlayBinding((RelativeLayout) rootView, videoPlay);
    }
    // Since video_play is the only id checked, any failure message names it, as
    // com.lanmetro.pbook:id/video_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
