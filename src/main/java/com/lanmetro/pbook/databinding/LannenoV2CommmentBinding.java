/*
 * Wraps the lanneno_v2_commment layout so callers reach its views through typed fields instead of
 * repeated findViewById calls. Either inflate overload builds the view tree and passes it to bind.
 * bind can also be called directly on a tree inflated elsewhere. It looks up each required id in a
 * fixed order and builds an instance only when every one is found. The root must be a
 * LinearLayout, and getRoot hands that same view back to whoever adds it to a container.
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
import com.lanmetro.pbook.activity.home.pagedetails.twolevelcmt.TwolevercmtViewer;

/**
 * Holds typed references to every view with an id in lanneno_v2_commment. All eighteen are
 * required. bind either finds each one or throws, so once an instance exists no field is null.
 */
public final class LannenoV2CommmentBinding implements ViewBinding {
  /**
   * Kept as the concrete LinearLayout so getRoot can return that narrower type instead of plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView dissList;

  @NonNull
  public final TextView dissListMore;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgTalk;

  @NonNull
  public final ImageView imgThumbs;

  @NonNull
  public final TextView infoAuthorCmt;

  @NonNull
  public final TextView infoCmt;

  @NonNull
  public final TextView infoDateCmt;

  @NonNull
  public final TextView infoFloor;

  @NonNull
  public final TextView infoThumbs;

  @NonNull
  public final RelativeLayout layComment;

  /**
   * Typed as TwolevercmtViewer, so the view under lay_diss_list must be that class or a subclass;
   * any other type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final TwolevercmtViewer layDissList;

  @NonNull
  public final RelativeLayout layName;

  @NonNull
  public final LinearLayout layTalk;

  @NonNull
  public final LinearLayout layThumbs;

  @NonNull
  public final RelativeLayout layThumbsup;

  /**
   * Private so instances come only from bind, which has already checked every argument; the
   * constructor stores the references with no further checks.
   */
  private LannenoV2CommmentBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete,
      @NonNull TextView dissList, @NonNull TextView dissListMore, @NonNull ImageView imgHead,
      @NonNull ImageView imgPhoto, @NonNull ImageView imgTalk, @NonNull ImageView imgThumbs,
      @NonNull TextView infoAuthorCmt, @NonNull TextView infoCmt, @NonNull TextView infoDateCmt,
      @NonNull TextView infoFloor, @NonNull TextView infoThumbs, @NonNull RelativeLayout layComment,
      @NonNull TwolevercmtViewer layDissList, @NonNull RelativeLayout layName,
      @NonNull LinearLayout layTalk, @NonNull LinearLayout layThumbs,
      @NonNull RelativeLayout layThumbsup) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.dissList = dissList;
    this.dissListMore = dissListMore;
    this.imgHead = imgHead;
    this.imgPhoto = imgPhoto;
    this.imgTalk = imgTalk;
    this.imgThumbs = imgThumbs;
    this.infoAuthorCmt = infoAuthorCmt;
    this.infoCmt = infoCmt;
    this.infoDateCmt = infoDateCmt;
    this.infoFloor = infoFloor;
    this.infoThumbs = infoThumbs;
    this.layComment = layComment;
    this.layDissList = layDissList;
    this.layName = layName;
    this.layTalk = layTalk;
    this.layThumbs = layThumbs;
    this.layThumbsup = layThumbsup;
  }

  /**
   * Returns the stored reference that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the root tag that need a parent to resolve
   * are not applied; use the three-argument form when the target container is known.
   */
  @NonNull
  public static LannenoV2CommmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LannenoV2CommmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout parameters for
    // parent's type yet still return the inflated root, which bind needs; with attachToRoot true
    // the inflater would return parent instead.
    View root = inflater.inflate(R.layout.lanneno_v2_commment, parent, false);
    // Attaching is a separate step, so parent must be non-null whenever attachToParent is true,
    // because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id surfaces as the exception thrown by bind, after root may already have been
    // added to parent.
    return bind(root);
  }

  /**
   * findViewById searches the root and all of its descendants, so each required view may sit at
   * any depth under rootView.
   */
  @NonNull
  public static LannenoV2CommmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if btn_delete and diss_list exist but diss_list_more does not, id is left at
    // R.id.diss_list_more, the fifteen later lookups never run, and the message names that
    // resource.
    missingId: {
      id = R.id.btn_delete;
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.diss_list;
      TextView dissList = rootView.findViewById(id);
      if (dissList == null) {
        break missingId;
      }

      id = R.id.diss_list_more;
      TextView dissListMore = rootView.findViewById(id);
      if (dissListMore == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = rootView.findViewById(id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.img_talk;
      ImageView imgTalk = rootView.findViewById(id);
      if (imgTalk == null) {
        break missingId;
      }

      id = R.id.img_thumbs;
      ImageView imgThumbs = rootView.findViewById(id);
      if (imgThumbs == null) {
        break missingId;
      }

      id = R.id.info_author_cmt;
      TextView infoAuthorCmt = rootView.findViewById(id);
      if (infoAuthorCmt == null) {
        break missingId;
      }

      id = R.id.info_cmt;
      TextView infoCmt = rootView.findViewById(id);
      if (infoCmt == null) {
        break missingId;
      }

      id = R.id.info_date_cmt;
      TextView infoDateCmt = rootView.findViewById(id);
      if (infoDateCmt == null) {
        break missingId;
      }

      id = R.id.info_floor;
      TextView infoFloor = rootView.findViewById(id);
      if (infoFloor == null) {
        break missingId;
      }

      id = R.id.info_thumbs;
      TextView infoThumbs = rootView.findViewById(id);
      if (infoThumbs == null) {
        break missingId;
      }

      id = R.id.lay_comment;
      RelativeLayout layComment = rootView.findViewById(id);
      if (layComment == null) {
        break missingId;
      }

      id = R.id.lay_diss_list;
      TwolevercmtViewer layDissList = rootView.findViewById(id);
      if (layDissList == null) {
        break missingId;
      }

      id = R.id.lay_name;
      RelativeLayout layName = rootView.findViewById(id);
      if (layName == null) {
        break missingId;
      }

      id = R.id.lay_talk;
      LinearLayout layTalk = rootView.findViewById(id);
      if (layTalk == null) {
        break missingId;
      }

      id = R.id.lay_thumbs;
      LinearLayout layThumbs = rootView.findViewById(id);
      if (layThumbs == null) {
        break missingId;
      }

      id = R.id.lay_thumbsup;
      RelativeLayout layThumbsup = rootView.findViewById(id);
      if (layThumbsup == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast still requires the root itself
      // to be a LinearLayout and throws ClassCastException otherwise.
      return new LannenoV2CommmentBinding((LinearLayout) rootView, btnDelete, dissList,
          dissListMore, imgHead, imgPhoto, imgTalk, imgThumbs, infoAuthorCmt, infoCmt, infoDateCmt,
          infoFloor, infoThumbs, layComment, layDissList, layName, layTalk, layThumbs, layThumbsup);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null return, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
