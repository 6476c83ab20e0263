/*
 * Gives typed access to the time labels, play image, title text, seek container and GifSeekBar
 * timeline of the radio_btn_v3 layout, rooted in a RelativeLayout. It matches RadioBtnV2Binding
 * except that there is no author text, so bind checks six children rather than seven. inflate
 * creates the tree, and bind validates every child before constructing the holder, throwing on the
 * first one not found.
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
import com.lanmetro.pbook.activity.home.GifSeekBar;

public final class RadioBtnV3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView beginTime;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView playImg;

  /**
   * Unlike the v2 bindings, there is no infoAuthor field, so bind does not require info_author in
   * the tree.
   */
  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final RelativeLayout seekLayout;

  @NonNull
  public final GifSeekBar timeline;

  private RadioBtnV3Binding(@NonNull RelativeLayout root, @NonNull TextView beginTime,
      @NonNull TextView endTime, @NonNull ImageView playImg, @NonNull TextView infoTitle,
      @NonNull RelativeLayout seekLayout, @NonNull GifSeekBar timeline) {
    this.root = root;
    this.beginTime = beginTime;
    this.endTime = endTime;
    this.playImg = playImg;
    this.infoTitle = infoTitle;
    this.seekLayout = seekLayout;
    this.timeline = timeline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static RadioBtnV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioBtnV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is false even when attachToParent is true. Attaching
    // is done by the explicit addView, so the inflater uses parent only for layout params.
    View root = inflater.inflate(R.layout.radio_btn_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioBtnV3Binding bind(@NonNull View rootView) {
    // If the tree lacks only lay_seek, the first four checks pass, id is set to R.id.lay_seek, the
    // null check breaks out and the message names lay_seek.
    int id;
    missingId: {
      id = R.id.begin_time;
      TextView beginTime = rootView.findViewById(R.id.begin_time);
      if (beginTime == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = rootView.findViewById(R.id.end_time);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.img_btn_play;
      ImageView playImg = rootView.findViewById(R.id.img_btn_play);
      if (playImg == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = rootView.findViewById(R.id.info_title);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.lay_seek;
      RelativeLayout seekLayout = rootView.findViewById(R.id.lay_seek);
      if (seekLayout == null) {
        break missingId;
      }

      id = R.id.timeline;
      GifSeekBar timeline = rootView.findViewById(R.id.timeline);
      if (timeline == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The two TextView time labels
      // are adjacent, so swapping them would still compile.
      return new RadioBtnV3Binding((RelativeLayout) rootView, beginTime, endTime, playImg,
          infoTitle, seekLayout, timeline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
