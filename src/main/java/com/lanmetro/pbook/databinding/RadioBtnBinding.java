/*
 * Gives typed access to the voice icon and three text views of the radio_btn layout, rooted in a
 * LinearLayout. inflate builds that layout and calls bind, which checks the four children in
 * declaration order and returns the holder only when each is present.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class RadioBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView voiceImg;

  @NonNull
  public final TextView infoSec;

  @NonNull
  public final TextView infoSrc;

  @NonNull
  public final TextView infoTitle;

  private RadioBtnBinding(@NonNull LinearLayout root, @NonNull ImageView voiceImg,
      @NonNull TextView infoSec, @NonNull TextView infoSrc, @NonNull TextView infoTitle) {
    this.root = root;
    this.voiceImg = voiceImg;
    this.infoSec = infoSec;
    this.infoSrc = infoSrc;
    this.infoTitle = infoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RadioBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root stays detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioBtnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks start with img_voice, so if several IDs are absent the exception names the earliest
      // in the order img_voice, info_sec, info_src, info_title.
      id = R.id.img_voice;
      ImageView voiceImg = rootView.findViewById(R.id.img_voice);
      if (voiceImg == null) {
        break missingId;
      }

      id = R.id.info_sec;
      TextView infoSec = rootView.findViewById(R.id.info_sec);
      if (infoSec == null) {
        break missingId;
      }

      id = R.id.info_src;
      TextView infoSrc = rootView.findViewById(R.id.info_src);
      if (infoSrc == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = rootView.findViewById(R.id.info_title);
      if (infoTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind must be given a tree whose top view is that
      // type, not just any view that contains these IDs.
      return new RadioBtnBinding((LinearLayout) rootView, voiceImg, infoSec, infoSrc, infoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
