/*
 * Gives typed access to the same seven views as RadioBtnV2Binding: time labels, play image, author
 * and title text, seek container and GifSeekBar timeline. The difference is that it inflates
 * radio_btn_v2_nomargin instead of radio_btn_v2. The inflate methods produce the tree and pass it
 * to bind, which resolves each ID in a fixed order and builds the holder only when every one is
 * present.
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

public final class RadioBtnV2NomarginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView beginTime;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final TextView infoAuthor;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final RelativeLayout seekLayout;

  @NonNull
  public final GifSeekBar timeline;

  /**
   * Private, so instances come only from bind after every reference has been checked for null.
   */
  private RadioBtnV2NomarginBinding(@NonNull RelativeLayout root, @NonNull TextView beginTime,
      @NonNull TextView endTime, @NonNull ImageView playImg, @NonNull TextView infoAuthor,
      @NonNull TextView infoTitle, @NonNull RelativeLayout seekLayout,
      @NonNull GifSeekBar timeline) {
    this.root = root;
    this.beginTime = beginTime;
    this.endTime = endTime;
    this.playImg = playImg;
    this.infoAuthor = infoAuthor;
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
  public static RadioBtnV2NomarginBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioBtnV2NomarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses radio_btn_v2_nomargin. The layout and the class name are the only differences from
    // RadioBtnV2Binding, so both bindings read views that share one set of IDs.
    View root = inflater.inflate(R.layout.radio_btn_v2_nomargin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioBtnV2NomarginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order begin_time, end_time, img_btn_play, info_author, info_title,
    // lay_seek, timeline. If both info_author and timeline are missing, id stops at info_author
    // and that is the name reported.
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

      id = R.id.info_author;
      TextView infoAuthor = rootView.findViewById(R.id.info_author);
      if (infoAuthor == null) {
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

      return new RadioBtnV2NomarginBinding((RelativeLayout) rootView, beginTime, endTime, playImg,
          infoAuthor, infoTitle, seekLayout, timeline);
    }
    // getResourceName turns the numeric id into its resource name, so the message says which child
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
