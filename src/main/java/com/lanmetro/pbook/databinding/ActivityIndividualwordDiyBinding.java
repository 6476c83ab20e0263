/*
 * Binds the activity_individualword_diy layout: a LinearLayout root holding fourteen views, namely
 * six TextViews for time values, three more TextViews, two ImageViews, a RoundImageView, and
 * RelativeLayout and LinearLayout containers. bind finds the fourteen ids in a fixed order, stops
 * at the first one absent, and only then builds the binding, so every public field is non-null
 * once constructed. Several field names differ from their ids, so the lookups in bind, not the
 * names, decide which view each field holds.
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

public final class ActivityIndividualwordDiyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read from id dorecoding_leftime; doRecodingLeftimeSecTv below comes from
   * dorecoding_leftime_sec.
   */
  @NonNull
  public final TextView doRecodingLeftimeTv;

  @NonNull
  public final TextView doRecodingLeftimeSecTv;

  @NonNull
  public final ImageView imgDorecord;

  @NonNull
  public final ImageView imgMyrecord;

  /**
   * This is a RoundImageView from the app's customer package, looked up by id
   * iv_individualword_home.
   */
  @NonNull
  public final RoundImageView individualwordHome;

  @NonNull
  public final RelativeLayout layDorecording;

  @NonNull
  public final RelativeLayout layPlaying;

  @NonNull
  public final LinearLayout llIndividualword;

  /**
   * Read from id playing_leftime; playingLeftimeSecTv below comes from playing_leftime_sec.
   */
  @NonNull
  public final TextView playingLeftimeTv;

  @NonNull
  public final TextView playingLeftimeSecTv;

  @NonNull
  public final RelativeLayout rlDiy;

  /**
   * Read from id tv_individualword.
   */
  @NonNull
  public final TextView individualWordTv;

  /**
   * Read from id txt_domyrecord, whereas txtMyrecord below keeps its id's name, txt_myrecord.
   */
  @NonNull
  public final TextView doMyRecordTxt;

  @NonNull
  public final TextView txtMyrecord;

  /**
   * The constructor is private, so instances come only from bind, after each argument has been
   * checked for null.
   */
  private ActivityIndividualwordDiyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView doRecodingLeftimeTv, @NonNull TextView doRecodingLeftimeSecTv,
      @NonNull ImageView imgDorecord, @NonNull ImageView imgMyrecord,
      @NonNull RoundImageView individualwordHome, @NonNull RelativeLayout layDorecording,
      @NonNull RelativeLayout layPlaying, @NonNull LinearLayout llIndividualword,
      @NonNull TextView playingLeftimeTv, @NonNull TextView playingLeftimeSecTv,
      @NonNull RelativeLayout rlDiy, @NonNull TextView individualWordTv,
      @NonNull TextView doMyRecordTxt, @NonNull TextView txtMyrecord) {
    this.rootView = rootView;
    this.doRecodingLeftimeTv = doRecodingLeftimeTv;
    this.doRecodingLeftimeSecTv = doRecodingLeftimeSecTv;
    this.imgDorecord = imgDorecord;
    this.imgMyrecord = imgMyrecord;
    this.individualwordHome = individualwordHome;
    this.layDorecording = layDorecording;
    this.layPlaying = layPlaying;
    this.llIndividualword = llIndividualword;
    this.playingLeftimeTv = playingLeftimeTv;
    this.playingLeftimeSecTv = playingLeftimeSecTv;
    this.rlDiy = rlDiy;
    this.individualWordTv = individualWordTv;
    this.doMyRecordTxt = doMyRecordTxt;
    this.txtMyrecord = txtMyrecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndividualwordDiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndividualwordDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the returned view is this layout's
    // LinearLayout root even when attaching, and bind can cast it.
    View root = inflater.inflate(R.layout.activity_individualword_diy, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndividualwordDiyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.dorecoding_leftime;
      TextView doRecodingLeftimeTv = rootView.findViewById(id);
      if (doRecodingLeftimeTv == null) {
        break missingId;
      }

      id = R.id.dorecoding_leftime_sec;
      TextView doRecodingLeftimeSecTv = rootView.findViewById(id);
      if (doRecodingLeftimeSecTv == null) {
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

      // The id here is iv_individualword_home while the field is individualwordHome; a layout
      // lacking that id fails at this step.
      id = R.id.iv_individualword_home;
      RoundImageView individualwordHome = rootView.findViewById(id);
      if (individualwordHome == null) {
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

      id = R.id.ll_individualword;
      LinearLayout llIndividualword = rootView.findViewById(id);
      if (llIndividualword == null) {
        break missingId;
      }

      id = R.id.playing_leftime;
      TextView playingLeftimeTv = rootView.findViewById(id);
      if (playingLeftimeTv == null) {
        break missingId;
      }

      id = R.id.playing_leftime_sec;
      TextView playingLeftimeSecTv = rootView.findViewById(id);
      if (playingLeftimeSecTv == null) {
        break missingId;
      }

      id = R.id.rl_diy;
      RelativeLayout rlDiy = rootView.findViewById(id);
      if (rlDiy == null) {
        break missingId;
      }

      id = R.id.tv_individualword;
      TextView individualWordTv = rootView.findViewById(id);
      if (individualWordTv == null) {
        break missingId;
      }

      id = R.id.txt_domyrecord;
      TextView doMyRecordTxt = rootView.findViewById(id);
      if (doMyRecordTxt == null) {
        break missingId;
      }

      id = R.id.txt_myrecord;
      TextView txtMyrecord = rootView.findViewById(id);
      if (txtMyrecord == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The LinearLayout cast on the root is the
      // last check and throws ClassCastException for any other root type.
      return new ActivityIndividualwordDiyBinding((LinearLayout) rootView, doRecodingLeftimeTv,
          doRecodingLeftimeSecTv, imgDorecord, imgMyrecord, individualwordHome, layDorecording,
          layPlaying, llIndividualword, playingLeftimeTv, playingLeftimeSecTv, rlDiy,
          individualWordTv, doMyRecordTxt, txtMyrecord);
    }
    // If, say, img_dorecord and txt_myrecord are both missing, id holds R.id.img_dorecord from the
    // third lookup, and the message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
