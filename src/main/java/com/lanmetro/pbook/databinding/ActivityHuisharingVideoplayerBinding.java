/*
 * Gives typed access to the activity_huisharing_videoplayer layout, whose RelativeLayout root
 * holds a HuiSharingVideoView. Both inflate overloads lead into bind, so the video view is found
 * once, at creation, and kept in a final field instead of being looked up on each use.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.videoplayer.HuiSharingVideoView;

public final class ActivityHuisharingVideoplayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HuiSharingVideoView videoView;

  private ActivityHuisharingVideoplayerBinding(@NonNull RelativeLayout rootView,
      @NonNull HuiSharingVideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuisharingVideoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives a root that has no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuisharingVideoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Asking the inflater to attach would make it return the parent instead of the layout root.
    // Attaching is therefore done separately, so bind still receives the RelativeLayout root.
    View root = inflater.inflate(R.layout.activity_huisharing_videoplayer, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuisharingVideoplayerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.video_view;
      HuiSharingVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      return new ActivityHuisharingVideoplayerBinding((RelativeLayout) rootView, videoView);
    }
    // getResourceName turns the numeric id into a full name of the form package:id/entry for the
    // message. For example, it ends in id/video_view when the video view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
