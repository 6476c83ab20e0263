/*
 * Holds typed references to the views of the otherchildrecord_item_layout layout, whose root is a
 * LinearLayout. Either inflate overload creates the layout and passes the resulting root to bind.
 * bind looks up each of the eight child views by resource ID and builds the holder only if all of
 * them are found. A caller that already has the inflated view can call bind directly. Once built,
 * the instance only stores these references and keeps no other state.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.audiorecord.widget.AudioImageView;

/**
 * Each public field is final and is non-null once the object exists, so callers can use the fields
 * without null checks.
 */
public final class OtherchildrecordItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView age;

  @NonNull
  public final AudioImageView audioImg;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView scoreimg;

  @NonNull
  public final RelativeLayout scorelay;

  @NonNull
  public final TextView scorenum;

  @NonNull
  public final TextView scorex;

  private OtherchildrecordItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView age,
      @NonNull AudioImageView audioImg, @NonNull ImageView img, @NonNull TextView name,
      @NonNull ImageView scoreimg, @NonNull RelativeLayout scorelay, @NonNull TextView scorenum,
      @NonNull TextView scorex) {
    this.rootView = rootView;
    this.age = age;
    this.audioImg = audioImg;
    this.img = img;
    this.name = name;
    this.scoreimg = scoreimg;
    this.scorelay = scorelay;
    this.scorenum = scorenum;
    this.scorex = scorex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtherchildrecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtherchildrecordItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, and parent, when given, only supplies
    // the layout params for the root. Attaching happens separately below, so the root handed to
    // bind is the inflated layout and not the parent. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.otherchildrecord_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtherchildrecordItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first view
    // not found. For example, if age is found but audio_img is not, id still holds R.id.audio_img
    // when the block exits.
    missingId: {
      id = R.id.age;
      TextView age = rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.audio_img;
      AudioImageView audioImg = rootView.findViewById(id);
      if (audioImg == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.scoreimg;
      ImageView scoreimg = rootView.findViewById(id);
      if (scoreimg == null) {
        break missingId;
      }

      id = R.id.scorelay;
      RelativeLayout scorelay = rootView.findViewById(id);
      if (scorelay == null) {
        break missingId;
      }

      id = R.id.scorenum;
      TextView scorenum = rootView.findViewById(id);
      if (scorenum == null) {
        break missingId;
      }

      id = R.id.scorex;
      TextView scorex = rootView.findViewById(id);
      if (scorex == null) {
        break missingId;
      }

      return new OtherchildrecordItemLayoutBinding((LinearLayout) rootView, age, audioImg, img,
          name, scoreimg, scorelay, scorenum, scorex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
