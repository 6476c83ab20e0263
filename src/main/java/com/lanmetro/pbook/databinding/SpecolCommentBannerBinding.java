/*
 * Binds the specol_comment_banner layout, a RelativeLayout root holding twenty-one required child
 * views, to typed final fields. The inflate overloads inflate the layout and delegate to bind, and
 * callers with an existing root may call bind directly. bind checks the views one at a time in the
 * order listed, and only a full set reaches the private constructor. A single absent ID stops the
 * search and raises a NullPointerException that names it. The binding neither holds nor changes
 * any state beyond these references.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.audiorecord.AudioRecordButton;

public final class SpecolCommentBannerBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; it is not one of the twenty-one child fields.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backcmt;

  @NonNull
  public final ImageView imgCmt;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgRecord;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgShow2;

  @NonNull
  public final ImageView imgThumbs;

  @NonNull
  public final TextView infoAns;

  /**
   * An EditText rather than a TextView, so callers can read or edit the text the user typed
   * through this field.
   */
  @NonNull
  public final EditText infoCmt;

  /**
   * Also an EditText; bind requires both info_cmt and info_cmt_show to exist, with neither
   * standing in for the other.
   */
  @NonNull
  public final EditText infoCmtShow;

  @NonNull
  public final TextView infoSrc;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final RelativeLayout layCmt;

  @NonNull
  public final RelativeLayout layCmtShow;

  @NonNull
  public final RelativeLayout layRecord;

  @NonNull
  public final RelativeLayout layRecordShow;

  @NonNull
  public final RelativeLayout layShow;

  @NonNull
  public final RelativeLayout layShow2;

  @NonNull
  public final RelativeLayout layShow3;

  /**
   * The only LinearLayout among the bound views; a different container type under R.id.record
   * fails the implicit cast in bind.
   */
  @NonNull
  public final LinearLayout record;

  /**
   * Typed as the custom AudioRecordButton; a view of another class under recordButton throws
   * ClassCastException in bind.
   */
  @NonNull
  public final AudioRecordButton recordButton;

  /**
   * Takes the root plus all twenty-one children in the same order that bind looks them up; only
   * bind calls it, after every argument has been checked for null.
   */
  private SpecolCommentBannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backcmt,
      @NonNull ImageView imgCmt, @NonNull ImageView imgPhoto, @NonNull ImageView imgRecord,
      @NonNull ImageView imgShare, @NonNull ImageView imgShow2, @NonNull ImageView imgThumbs,
      @NonNull TextView infoAns, @NonNull EditText infoCmt, @NonNull EditText infoCmtShow,
      @NonNull TextView infoSrc, @NonNull TextView infoTitle, @NonNull RelativeLayout layCmt,
      @NonNull RelativeLayout layCmtShow, @NonNull RelativeLayout layRecord,
      @NonNull RelativeLayout layRecordShow, @NonNull RelativeLayout layShow,
      @NonNull RelativeLayout layShow2, @NonNull RelativeLayout layShow3,
      @NonNull LinearLayout record, @NonNull AudioRecordButton recordButton) {
    this.rootView = rootView;
    this.backcmt = backcmt;
    this.imgCmt = imgCmt;
    this.imgPhoto = imgPhoto;
    this.imgRecord = imgRecord;
    this.imgShare = imgShare;
    this.imgShow2 = imgShow2;
    this.imgThumbs = imgThumbs;
    this.infoAns = infoAns;
    this.infoCmt = infoCmt;
    this.infoCmtShow = infoCmtShow;
    this.infoSrc = infoSrc;
    this.infoTitle = infoTitle;
    this.layCmt = layCmt;
    this.layCmtShow = layCmtShow;
    this.layRecord = layRecord;
    this.layRecordShow = layRecordShow;
    this.layShow = layShow;
    this.layShow2 = layShow2;
    this.layShow3 = layShow3;
    this.record = record;
    this.recordButton = recordButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpecolCommentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached result: with no parent, the root's layout_* attributes are not turned into
    // LayoutParams until the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecolCommentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root and not the parent, which
    // keeps bind's cast to RelativeLayout valid.
    View root = inflater.inflate(R.layout.specol_comment_banner, parent, false);
    // Attaching is left to addView, which needs a non-null parent whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecolCommentBannerBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the code after the block can report exactly which
    // view was not found.
    int id;
    // Each null result breaks out of this labeled block, past the return, to the throw. For
    // example, if img_share is missing, the first four lookups succeed, the fifth breaks, and the
    // message names img_share.
    missingId: {
      id = R.id.backcmt;
      ImageView backcmt = rootView.findViewById(id);
      if (backcmt == null) {
        break missingId;
      }

      id = R.id.img_cmt;
      ImageView imgCmt = rootView.findViewById(id);
      if (imgCmt == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.img_record;
      ImageView imgRecord = rootView.findViewById(id);
      if (imgRecord == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = rootView.findViewById(id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_show2;
      ImageView imgShow2 = rootView.findViewById(id);
      if (imgShow2 == null) {
        break missingId;
      }

      id = R.id.img_thumbs;
      ImageView imgThumbs = rootView.findViewById(id);
      if (imgThumbs == null) {
        break missingId;
      }

      id = R.id.info_ans;
      TextView infoAns = rootView.findViewById(id);
      if (infoAns == null) {
        break missingId;
      }

      // findViewById's generic result is cast to EditText on assignment, so a plain TextView under
      // info_cmt fails with ClassCastException, not the missing-view exception.
      id = R.id.info_cmt;
      EditText infoCmt = rootView.findViewById(id);
      if (infoCmt == null) {
        break missingId;
      }

      id = R.id.info_cmt_show;
      EditText infoCmtShow = rootView.findViewById(id);
      if (infoCmtShow == null) {
        break missingId;
      }

      id = R.id.info_src;
      TextView infoSrc = rootView.findViewById(id);
      if (infoSrc == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = rootView.findViewById(id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.lay_cmt;
      RelativeLayout layCmt = rootView.findViewById(id);
      if (layCmt == null) {
        break missingId;
      }

      id = R.id.lay_cmt_show;
      RelativeLayout layCmtShow = rootView.findViewById(id);
      if (layCmtShow == null) {
        break missingId;
      }

      id = R.id.lay_record;
      RelativeLayout layRecord = rootView.findViewById(id);
      if (layRecord == null) {
        break missingId;
      }

      id = R.id.lay_record_show;
      RelativeLayout layRecordShow = rootView.findViewById(id);
      if (layRecordShow == null) {
        break missingId;
      }

      id = R.id.lay_show;
      RelativeLayout layShow = rootView.findViewById(id);
      if (layShow == null) {
        break missingId;
      }

      id = R.id.lay_show2;
      RelativeLayout layShow2 = rootView.findViewById(id);
      if (layShow2 == null) {
        break missingId;
      }

      id = R.id.lay_show3;
      RelativeLayout layShow3 = rootView.findViewById(id);
      if (layShow3 == null) {
        break missingId;
      }

      id = R.id.record;
      LinearLayout record = rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      // The last lookup; only when it succeeds does control reach the return below.
      id = R.id.recordButton;
      AudioRecordButton recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups pass, so a non-RelativeLayout root fails
      // with ClassCastException.
      return new SpecolCommentBannerBinding((RelativeLayout) rootView, backcmt, imgCmt, imgPhoto,
          imgRecord, imgShare, imgShow2, imgThumbs, infoAns, infoCmt, infoCmtShow, infoSrc,
          infoTitle, layCmt, layCmtShow, layRecord, layRecordShow, layShow, layShow2, layShow3,
          record, recordButton);
    }
    // getResourceName maps the numeric ID to its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
