/*
 * Binds the activity_interactive_video layout, a RelativeLayout root holding a restart ImageView,
 * a VideoController, a close ImageView, a title RelativeLayout, a title TextView and a holder
 * RelativeLayout. bind looks up six child ids in order. Unlike the other fields, rootContainer is
 * taken from the root itself, so rootContainer and getRoot() are the same object. inflate creates
 * the tree and binds it in one call, while bind can wrap a tree that already exists.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.activity.courseactivity.videointeractive.customer.VideoController;

public final class ActivityInteractiveVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView centerRestart;

  @NonNull
  public final VideoController mediaControllerBar;

  /**
   * Not looked up by id: bind assigns the root view itself, so this is the same instance that
   * getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ImageView videoBtnClose;

  @NonNull
  public final RelativeLayout videoLayTitle;

  @NonNull
  public final TextView videoTxtTitle;

  @NonNull
  public final RelativeLayout viewHolder;

  private ActivityInteractiveVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView centerRestart, @NonNull VideoController mediaControllerBar,
      @NonNull RelativeLayout rootContainer, @NonNull ImageView videoBtnClose,
      @NonNull RelativeLayout videoLayTitle, @NonNull TextView videoTxtTitle,
      @NonNull RelativeLayout viewHolder) {
    this.rootView = rootView;
    this.centerRestart = centerRestart;
    this.mediaControllerBar = mediaControllerBar;
    this.rootContainer = rootContainer;
    this.videoBtnClose = videoBtnClose;
    this.videoLayTitle = videoLayTitle;
    this.videoTxtTitle = videoTxtTitle;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInteractiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInteractiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the RelativeLayout root that bind casts. If
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_interactive_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInteractiveVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.center_restart;
      ImageView centerRestart = rootView.findViewById(id);
      if (centerRestart == null) {
        break missingId;
      }

      id = R.id.media_controller_bar;
      VideoController mediaControllerBar = rootView.findViewById(id);
      if (mediaControllerBar == null) {
        break missingId;
      }

      // The root also serves as rootContainer, with no findViewById. This cast runs before the
      // remaining lookups, so a root of another type throws ClassCastException even when a later
      // view is also missing.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.video_btn_close;
      ImageView videoBtnClose = rootView.findViewById(id);
      if (videoBtnClose == null) {
        break missingId;
      }

      id = R.id.video_lay_title;
      RelativeLayout videoLayTitle = rootView.findViewById(id);
      if (videoLayTitle == null) {
        break missingId;
      }

      id = R.id.video_txt_title;
      TextView videoTxtTitle = rootView.findViewById(id);
      if (videoTxtTitle == null) {
        break missingId;
      }

      // Last lookup: if view_holder alone is absent, id stays R.id.view_holder and the message
      // ends with its resource name.
      id = R.id.view_holder;
      RelativeLayout viewHolder = rootView.findViewById(id);
      if (viewHolder == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, giving the same object already stored
      // as rootContainer.
      return new ActivityInteractiveVideoBinding((RelativeLayout) rootView, centerRestart,
          mediaControllerBar, rootContainer, videoBtnClose, videoLayTitle, videoTxtTitle,
          viewHolder);
    }
    // getResourceName needs id to exist in the app's resources. Here it always does, since id
    // holds one of the R.id constants assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
