/*
 * Maps the thirteen required views of the activity_practise_sentence layout, including a
 * RoundImageView, onto typed final fields. Both inflate overloads inflate the layout and delegate
 * to bind. bind looks each ID up in a fixed order and throws at the first one absent, so a partial
 * binding is never returned. Callers read the views through the public fields and show the tree
 * through getRoot.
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
import com.lanmetro.pbook.customer.RoundImageView;

/**
 * The constructor is private and reachable only through bind, so every instance has all thirteen
 * fields non-null.
 */
public final class ActivityPractiseSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dorecodingLeftime;

  @NonNull
  public final TextView dorecodingLeftimeSec;

  @NonNull
  public final ImageView imgDorecord;

  @NonNull
  public final ImageView imgMyrecord;

  /**
   * The generic findViewById in bind returns this field's type, so the view under
   * R.id.iv_practise_sentence must be a RoundImageView or a subclass, else ClassCastException.
   */
  @NonNull
  public final RoundImageView ivPractiseSentence;

  @NonNull
  public final RelativeLayout layDorecording;

  @NonNull
  public final RelativeLayout layPlaying;

  @NonNull
  public final LinearLayout llSentence;

  @NonNull
  public final TextView playingLeftime;

  @NonNull
  public final TextView playingLeftimeSec;

  @NonNull
  public final TextView tvSentence;

  @NonNull
  public final TextView txtDomyrecord;

  @NonNull
  public final TextView txtMyrecord;

  private ActivityPractiseSentenceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dorecodingLeftime, @NonNull TextView dorecodingLeftimeSec,
      @NonNull ImageView imgDorecord, @NonNull ImageView imgMyrecord,
      @NonNull RoundImageView ivPractiseSentence, @NonNull RelativeLayout layDorecording,
      @NonNull RelativeLayout layPlaying, @NonNull LinearLayout llSentence,
      @NonNull TextView playingLeftime, @NonNull TextView playingLeftimeSec,
      @NonNull TextView tvSentence, @NonNull TextView txtDomyrecord, @NonNull TextView txtMyrecord) {
    this.rootView = rootView;
    this.dorecodingLeftime = dorecodingLeftime;
    this.dorecodingLeftimeSec = dorecodingLeftimeSec;
    this.imgDorecord = imgDorecord;
    this.imgMyrecord = imgMyrecord;
    this.ivPractiseSentence = ivPractiseSentence;
    this.layDorecording = layDorecording;
    this.layPlaying = layPlaying;
    this.llSentence = llSentence;
    this.playingLeftime = playingLeftime;
    this.playingLeftimeSec = playingLeftimeSec;
    this.tvSentence = tvSentence;
    this.txtDomyrecord = txtDomyrecord;
    this.txtMyrecord = txtMyrecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPractiseSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPractiseSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and a non-null parent only provides layout params for the
    // root; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_practise_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPractiseSentenceBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the ID that was looked up last.
    int id;
    missingId: {
      id = R.id.dorecoding_leftime;
      // Each check breaks out of the labelled block, which skips the remaining lookups and the
      // constructor entirely.
      TextView dorecodingLeftime = rootView.findViewById(id);
      if (dorecodingLeftime == null) {
        break missingId;
      }

      id = R.id.dorecoding_leftime_sec;
      TextView dorecodingLeftimeSec = rootView.findViewById(id);
      if (dorecodingLeftimeSec == null) {
        break missingId;
      }

      id = R.id.img_dorecord;
      ImageView imgDorecord = rootView.findViewById(id);
      if (imgDorecord == null) {
        break missingId;
      }

      id = R.id.img_myrecord;
      ImageView imgMyrecord = rootView.findViewById(id);
      if (imgMyrecord == null) {
        break missingId;
      }

      id = R.id.iv_practise_sentence;
      RoundImageView ivPractiseSentence = rootView.findViewById(id);
      if (ivPractiseSentence == null) {
        break missingId;
      }

      id = R.id.lay_dorecording;
      RelativeLayout layDorecording = rootView.findViewById(id);
      if (layDorecording == null) {
        break missingId;
      }

      id = R.id.lay_playing;
      RelativeLayout layPlaying = rootView.findViewById(id);
      if (layPlaying == null) {
        break missingId;
      }

      id = R.id.ll_sentence;
      LinearLayout llSentence = rootView.findViewById(id);
      if (llSentence == null) {
        break missingId;
      }

      id = R.id.playing_leftime;
      TextView playingLeftime = rootView.findViewById(id);
      if (playingLeftime == null) {
        break missingId;
      }

      id = R.id.playing_leftime_sec;
      TextView playingLeftimeSec = rootView.findViewById(id);
      if (playingLeftimeSec == null) {
        break missingId;
      }

      id = R.id.tv_sentence;
      TextView tvSentence = rootView.findViewById(id);
      if (tvSentence == null) {
        break missingId;
      }

      id = R.id.txt_domyrecord;
      TextView txtDomyrecord = rootView.findViewById(id);
      if (txtDomyrecord == null) {
        break missingId;
      }

      id = R.id.txt_myrecord;
      TextView txtMyrecord = rootView.findViewById(id);
      if (txtMyrecord == null) {
        break missingId;
      }

      // All thirteen lookups succeeded at this point, and the cast needs the layout's root element
      // to be a LinearLayout.
      return new ActivityPractiseSentenceBinding((LinearLayout) rootView, dorecodingLeftime,
          dorecodingLeftimeSec, imgDorecord, imgMyrecord, ivPractiseSentence, layDorecording,
          layPlaying, llSentence, playingLeftime, playingLeftimeSec, tvSentence, txtDomyrecord,
          txtMyrecord);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, if
    // img_myrecord were the first absent view, the message would end in id/img_myrecord.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException makes a layout that lacks a view fail where the binding is created,
    // rather than later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
