/*
 * Binds the views of the item_fread_layout resource to typed fields, so callers reach its 24 child
 * views without their own lookups. inflate builds the view tree from the resource without
 * attaching it, optionally adds it to a parent, and hands the root to bind. bind looks up each
 * child by id in a fixed order and either builds the object or throws on the first id it cannot
 * find. Once built, the object only holds references: it keeps no other state and changes nothing
 * in the views.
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

public final class ItemFreadLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to LinearLayout in bind; it is private and reached only
   * through getRoot, as the ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and each public view field below hold the view bind found for the matching R.id. They are
   * final and set once in the constructor, so a changed tree needs a fresh call to bind to be
   * picked up.
   */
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

  @NonNull
  public final RelativeLayout layTitile;

  @NonNull
  public final TextView pagenum;

  @NonNull
  public final TextView playingLeftime;

  @NonNull
  public final TextView playingLeftimeSec;

  @NonNull
  public final ImageView rltDorecord;

  @NonNull
  public final ImageView rltMyrecord;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView txtDomyrecord;

  @NonNull
  public final TextView txtMyrecord;

  /**
   * Private, so bind is the only way in; it stores the arguments as given and relies on bind
   * having checked each for null.
   */
  private ItemFreadLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView closeTitle1,
      @NonNull TextView closeTitle2, @NonNull TextView dorecodingLeftime,
      @NonNull TextView dorecodingLeftimeSec, @NonNull ImageView freadFlag,
      @NonNull ImageView freadFlag2, @NonNull ImageView imgDorecord, @NonNull ImageView imgMyrecord,
      @NonNull ImageView imgTitle, @NonNull RelativeLayout layClose,
      @NonNull RelativeLayout layDorecording, @NonNull RelativeLayout layOpen,
      @NonNull RelativeLayout layPlaying, @NonNull RelativeLayout layRecord,
      @NonNull RelativeLayout layTitile, @NonNull TextView pagenum,
      @NonNull TextView playingLeftime, @NonNull TextView playingLeftimeSec,
      @NonNull ImageView rltDorecord, @NonNull ImageView rltMyrecord, @NonNull TextView title,
      @NonNull TextView title2, @NonNull TextView txtDomyrecord, @NonNull TextView txtMyrecord) {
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
    this.layTitile = layTitile;
    this.pagenum = pagenum;
    this.playingLeftime = playingLeftime;
    this.playingLeftimeSec = playingLeftimeSec;
    this.rltDorecord = rltDorecord;
    this.rltMyrecord = rltMyrecord;
    this.title = title;
    this.title2 = title2;
    this.txtDomyrecord = txtDomyrecord;
    this.txtMyrecord = txtMyrecord;
  }

  /**
   * Returns the same LinearLayout that bind received; callers that inflated without attaching must
   * add this view themselves.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching, so there is no parent to turn the
   * root's layout_ attributes into layout parameters.
   */
  @NonNull
  public static ItemFreadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is then called on it; with
   * false the parent, if any, is used only during inflation.
   */
  @NonNull
  public static ItemFreadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs. The parent still supplies layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.item_fread_layout, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so a missing id throws after the root is already
      // inside the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants. A view found under the right id but of
   * another class fails its cast with ClassCastException instead of reaching the null check.
   */
  @NonNull
  public static ItemFreadLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so the message names the earliest missing id. If close_title1
      // exists but close_title2 does not, the break leaves id at R.id.close_title2 and no later
      // lookup runs.
      id = R.id.close_title1;
      TextView closeTitle1 = (TextView) rootView.findViewById(id);
      if (closeTitle1 == null) {
        break missingId;
      }

      id = R.id.close_title2;
      TextView closeTitle2 = (TextView) rootView.findViewById(id);
      if (closeTitle2 == null) {
        break missingId;
      }

      id = R.id.dorecoding_leftime;
      TextView dorecodingLeftime = (TextView) rootView.findViewById(id);
      if (dorecodingLeftime == null) {
        break missingId;
      }

      id = R.id.dorecoding_leftime_sec;
      TextView dorecodingLeftimeSec = (TextView) rootView.findViewById(id);
      if (dorecodingLeftimeSec == null) {
        break missingId;
      }

      id = R.id.fread_flag;
      ImageView freadFlag = (ImageView) rootView.findViewById(id);
      if (freadFlag == null) {
        break missingId;
      }

      id = R.id.fread_flag2;
      ImageView freadFlag2 = (ImageView) rootView.findViewById(id);
      if (freadFlag2 == null) {
        break missingId;
      }

      id = R.id.img_dorecord;
      ImageView imgDorecord = (ImageView) rootView.findViewById(id);
      if (imgDorecord == null) {
        break missingId;
      }

      id = R.id.img_myrecord;
      ImageView imgMyrecord = (ImageView) rootView.findViewById(id);
      if (imgMyrecord == null) {
        break missingId;
      }

      id = R.id.img_title;
      ImageView imgTitle = (ImageView) rootView.findViewById(id);
      if (imgTitle == null) {
        break missingId;
      }

      id = R.id.lay_close;
      RelativeLayout layClose = (RelativeLayout) rootView.findViewById(id);
      if (layClose == null) {
        break missingId;
      }

      id = R.id.lay_dorecording;
      RelativeLayout layDorecording = (RelativeLayout) rootView.findViewById(id);
      if (layDorecording == null) {
        break missingId;
      }

      id = R.id.lay_open;
      RelativeLayout layOpen = (RelativeLayout) rootView.findViewById(id);
      if (layOpen == null) {
        break missingId;
      }

      id = R.id.lay_playing;
      RelativeLayout layPlaying = (RelativeLayout) rootView.findViewById(id);
      if (layPlaying == null) {
        break missingId;
      }

      id = R.id.lay_record;
      RelativeLayout layRecord = (RelativeLayout) rootView.findViewById(id);
      if (layRecord == null) {
        break missingId;
      }

      id = R.id.lay_titile;
      RelativeLayout layTitile = (RelativeLayout) rootView.findViewById(id);
      if (layTitile == null) {
        break missingId;
      }

      id = R.id.pagenum;
      TextView pagenum = (TextView) rootView.findViewById(id);
      if (pagenum == null) {
        break missingId;
      }

      id = R.id.playing_leftime;
      TextView playingLeftime = (TextView) rootView.findViewById(id);
      if (playingLeftime == null) {
        break missingId;
      }

      id = R.id.playing_leftime_sec;
      TextView playingLeftimeSec = (TextView) rootView.findViewById(id);
      if (playingLeftimeSec == null) {
        break missingId;
      }

      id = R.id.rlt_dorecord;
      ImageView rltDorecord = (ImageView) rootView.findViewById(id);
      if (rltDorecord == null) {
        break missingId;
      }

      id = R.id.rlt_myrecord;
      ImageView rltMyrecord = (ImageView) rootView.findViewById(id);
      if (rltMyrecord == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = (TextView) rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.txt_domyrecord;
      TextView txtDomyrecord = (TextView) rootView.findViewById(id);
      if (txtDomyrecord == null) {
        break missingId;
      }

      id = R.id.txt_myrecord;
      TextView txtMyrecord = (TextView) rootView.findViewById(id);
      if (txtMyrecord == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned views. The root is cast to LinearLayout here, so
      // a root of another class throws ClassCastException only after every child was found.
      return new ItemFreadLayoutBinding((LinearLayout) rootView, closeTitle1, closeTitle2,
          dorecodingLeftime, dorecodingLeftimeSec, freadFlag, freadFlag2, imgDorecord, imgMyrecord,
          imgTitle, layClose, layDorecording, layOpen, layPlaying, layRecord, layTitile, pagenum,
          playingLeftime, playingLeftimeSec, rltDorecord, rltMyrecord, title, title2, txtDomyrecord,
          txtMyrecord);
    }
    // Control reaches here only through a break, so id still holds the id whose lookup returned
    // null. The resource name has the form com.lanmetro.pbook:id/close_title1, which points
    // straight at the failing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so callers never receive a partly bound
    // object; in the example above the message ends in id/close_title2.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
