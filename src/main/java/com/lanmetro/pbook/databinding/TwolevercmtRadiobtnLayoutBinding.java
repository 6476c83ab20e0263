/*
 * Wraps the twolevercmt_radiobtn_layout view tree: a LinearLayout root holding a RelativeLayout, a
 * TextView and an ImageView. inflate builds the tree and passes it to bind, which either finds
 * every child and returns a complete binding or throws, so no field of a returned binding is null.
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

public final class TwolevercmtRadiobtnLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layVoice;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView voicePic;

  private TwolevercmtRadiobtnLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layVoice, @NonNull TextView timeText, @NonNull ImageView voicePic) {
    this.rootView = rootView;
    this.layVoice = layVoice;
    this.timeText = timeText;
    this.voicePic = voicePic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwolevercmtRadiobtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwolevercmtRadiobtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand only when attachToParent is true, and parent may be null only
    // when it is false.
    View root = inflater.inflate(R.layout.twolevercmt_radiobtn_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwolevercmtRadiobtnLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in the order lay_voice, time_text, voice_pic, and id is set before
    // each search. So if time_text and voice_pic are both absent, the exception names time_text.
    missingId: {
      id = R.id.lay_voice;
      RelativeLayout layVoice = (RelativeLayout) rootView.findViewById(id);
      if (layVoice == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = (TextView) rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.voice_pic;
      ImageView voicePic = (ImageView) rootView.findViewById(id);
      if (voicePic == null) {
        break missingId;
      }

      return new TwolevercmtRadiobtnLayoutBinding((LinearLayout) rootView, layVoice, timeText,
          voicePic);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
