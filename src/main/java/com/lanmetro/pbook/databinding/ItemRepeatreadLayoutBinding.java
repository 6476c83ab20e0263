/*
 * Binds item_repeatread_layout, a LinearLayout root holding 23 required views, to typed final
 * fields: TextViews, ImageViews and RelativeLayouts. inflate builds the tree and hands it to bind.
 * bind searches for each view once, in the same order as the fields, and stops at the first id it
 * cannot find. Callers can then read the views directly with no further searching. Because the
 * constructor is private, every instance has all 23 references non-null.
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

public final class ItemRepeatreadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView closeTitle1;

  @NonNull
  public final TextView closeTitle2;

  @NonNull
  public final TextView dorecodingLeftime;

  @NonNull
  public final TextView dorecodingLeftimeSec;

  @NonNull
  public final ImageView freadFlag;

  @NonNull
  public final ImageView freadFlag2;

  @NonNull
  public final ImageView imgDorecord;

  @NonNull
  public final ImageView imgMyrecord;

  @NonNull
  public final ImageView imgTitle;

  @NonNull
  public final RelativeLayout layClose;

  @NonNull
  public final RelativeLayout layDorecording;

  @NonNull
  public final RelativeLayout layOpen;

  @NonNull
  public final RelativeLayout layPlaying;

  @NonNull
  public final RelativeLayout layRecord;

  /**
   * Filled from id lay_titile, so the field name and its id name are spelled differently. A text
   * search for one will not find the other.
   */
  @NonNull
  public final RelativeLayout layTitlile;

  @NonNull
  public final TextView pagenum;

  @NonNull
  public final TextView playingLeftime;

  @NonNull
  public final TextView playingLeftimeSec;

  /**
   * Bound as an ImageView from rlt_dorecord. If the layout gives that id to another view type,
   * bind fails with ClassCastException, not the missing-view error.
   */
  @NonNull
  public final ImageView rltDorecord;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView txtDomyrecord;

  @NonNull
  public final TextView txtMyrecord;

  /**
   * Private, so the only way in is bind, which has already checked every one of the 23 views for
   * null.
   */
  private ItemRepeatreadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView closeTitle1, @NonNull TextView closeTitle2,
      @NonNull TextView dorecodingLeftime, @NonNull TextView dorecodingLeftimeSec,
      @NonNull ImageView freadFlag, @NonNull ImageView freadFlag2, @NonNull ImageView imgDorecord,
      @NonNull ImageView imgMyrecord, @NonNull ImageView imgTitle,
      @NonNull RelativeLayout layClose, @NonNull RelativeLayout layDorecording,
      @NonNull RelativeLayout layOpen, @NonNull RelativeLayout layPlaying,
      @NonNull RelativeLayout layRecord, @NonNull RelativeLayout layTitlile, @NonNull TextView pagenum,
      @NonNull TextView playingLeftime, @NonNull TextView playingLeftimeSec,
      @NonNull ImageView rltDorecord, @NonNull TextView title, @NonNull TextView title2,
      @NonNull TextView txtDomyrecord, @NonNull TextView txtMyrecord) {
    // Each argument goes to the field of the same name, so argument order must match the call in
    // bind. Many neighbours share a type, such as title and title2, so swapping two would compile
    // and quietly mix up the views.
    this.rootView = rootView;
    this.closeTitle1 = closeTitle1;
    this.closeTitle2 = closeTitle2;
    this.dorecodingLeftime = dorecodingLeftime;
    this.dorecodingLeftimeSec = dorecodingLeftimeSec;
    this.freadFlag = freadFlag;
    this.freadFlag2 = freadFlag2;
    this.imgDorecord = imgDorecord;
    this.imgMyrecord = imgMyrecord;
    this.imgTitle = imgTitle;
    this.layClose = layClose;
    this.layDorecording = layDorecording;
    this.layOpen = layOpen;
    this.layPlaying = layPlaying;
    this.layRecord = layRecord;
    this.layTitlile = layTitlile;
    this.pagenum = pagenum;
    this.playingLeftime = playingLeftime;
    this.playingLeftimeSec = playingLeftimeSec;
    this.rltDorecord = rltDorecord;
    this.title = title;
    this.title2 = title2;
    this.txtDomyrecord = txtDomyrecord;
    this.txtMyrecord = txtMyrecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRepeatreadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no LayoutParams, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRepeatreadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so it returns the layout root. parent only
    // supplies LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.item_repeatread_layout, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRepeatreadLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups follow field order, and the first null stops the block with id still set to that
    // view's id. Only one missing view is ever reported per call.
    missingId: {
      // findViewById checks rootView itself and then its descendants, so if an id appears twice,
      // the view the traversal reaches first is the one bound.
      id = R.id.close_title1;
      TextView closeTitle1 = rootView.findViewById(id);
      if (closeTitle1 == null) {
        break missingId;
      }

      id = R.id.close_title2;
      TextView closeTitle2 = rootView.findViewById(id);
      if (closeTitle2 == null) {
        break missingId;
      }

      id = R.id.dorecoding_leftime;
      TextView dorecodingLeftime = rootView.findViewById(id);
      if (dorecodingLeftime == null) {
        break missingId;
      }

      id = R.id.dorecoding_leftime_sec;
      TextView dorecodingLeftimeSec = rootView.findViewById(id);
      if (dorecodingLeftimeSec == null) {
        break missingId;
      }

      id = R.id.fread_flag;
      ImageView freadFlag = rootView.findViewById(id);
      if (freadFlag == null) {
        break missingId;
      }

      id = R.id.fread_flag2;
      ImageView freadFlag2 = rootView.findViewById(id);
      if (freadFlag2 == null) {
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

      id = R.id.img_title;
      ImageView imgTitle = rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.lay_close;
      RelativeLayout layClose = rootView.findViewById(id);
      if (layClose == null) {
        break missingId;
      }

      id = R.id.lay_dorecording;
      RelativeLayout layDorecording = rootView.findViewById(id);
      if (layDorecording == null) {
        break missingId;
      }

      id = R.id.lay_open;
      RelativeLayout layOpen = rootView.findViewById(id);
      if (layOpen == null) {
        break missingId;
      }

      id = R.id.lay_playing;
      RelativeLayout layPlaying = rootView.findViewById(id);
      if (layPlaying == null) {
        break missingId;
      }

      id = R.id.lay_record;
      RelativeLayout layRecord = rootView.findViewById(id);
      if (layRecord == null) {
        break missingId;
      }

      id = R.id.lay_titile;
      RelativeLayout layTitlile = rootView.findViewById(id);
      if (layTitlile == null) {
        break missingId;
      }

      id = R.id.pagenum;
      TextView pagenum = rootView.findViewById(id);
      if (pagenum == null) {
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

      id = R.id.rlt_dorecord;
      ImageView rltDorecord = rootView.findViewById(id);
      if (rltDorecord == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = rootView.findViewById(id);
      if (title2 == null) {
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

      // Reached only after all 23 lookups succeed. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ItemRepeatreadLayoutBinding((LinearLayout) rootView, closeTitle1, closeTitle2,
          dorecodingLeftime, dorecodingLeftimeSec, freadFlag, freadFlag2, imgDorecord, imgMyrecord,
          imgTitle, layClose, layDorecording, layOpen, layPlaying, layRecord, layTitlile, pagenum,
          playingLeftime, playingLeftimeSec, rltDorecord, title, title2, txtDomyrecord,
          txtMyrecord);
    }
    // Example: if both lay_open and title are missing, lay_open is searched first. So id is
    // R.id.lay_open here, and only lay_open's resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
