/*
 * Gives typed access to the playback row of the radio_btn_v2 layout, under a RelativeLayout root.
 * It holds start and end time labels, a play image, author and title text, a seek container and a
 * GifSeekBar timeline. inflate creates the tree from that layout and passes it to bind, which
 * checks all seven children in declaration order before building the holder.
 * RadioBtnV2NomarginBinding looks up the same seven IDs in a different layout.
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

public final class RadioBtnV2Binding implements ViewBinding {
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

  /**
   * Declared as GifSeekBar, so the view under R.id.timeline must be that class or a subclass for
   * the implicit cast in the lookup to succeed.
   */
  @NonNull
  public final GifSeekBar timeline;

  private RadioBtnV2Binding(@NonNull RelativeLayout root, @NonNull TextView beginTime,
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
  public static RadioBtnV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioBtnV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout params that match the
    // parent type. addView then attaches it once; letting the inflater attach as well would give
    // the child a second parent.
    View root = inflater.inflate(R.layout.radio_btn_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioBtnV2Binding bind(@NonNull View rootView) {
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

      // Field playImg maps to R.id.img_btn_play and seekLayout maps to R.id.lay_seek, so searching
      // the layout for the field names will not find them.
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

      // Every argument here is non-null, because a null lookup would already have left the block;
      // this keeps the @NonNull fields valid.
      return new RadioBtnV2Binding((RelativeLayout) rootView, beginTime, endTime, playImg,
          infoAuthor, infoTitle, seekLayout, timeline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
