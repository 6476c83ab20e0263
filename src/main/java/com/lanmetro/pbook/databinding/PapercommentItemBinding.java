/*
 * Binds the papercomment_item layout, whose RelativeLayout root holds text, image and layout
 * views, a TwolevercmtViewer and a nested homepage section. inflate builds the tree and passes the
 * root to bind. bind resolves 22 ids in a fixed order and turns the lay_homepage view into its own
 * PaperDetailHomepageBinding. It then either constructs an instance or throws NullPointerException
 * for the first missing id. The root is stored twice, as rootView behind getRoot and as the public
 * layRoot field; every other view field points into the same tree.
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
import com.lanmetro.pbook.activity.home.TwolevercmtViewer;

/**
 * The fields follow bind's lookup order, except layRoot, which is the root itself rather than a
 * view found by id.
 */
public final class PapercommentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final ImageView imgSofa;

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
   * Declared as the app's TwolevercmtViewer, so the view under lay_diss_list must be that class or
   * bind throws ClassCastException.
   */
  @NonNull
  public final TwolevercmtViewer layDissList;

  @NonNull
  public final RelativeLayout layEmptyComment;

  /**
   * Holds the nested binding made from the lay_homepage view, not that view itself.
   */
  @NonNull
  public final PaperDetailHomepageBinding layHomepage;

  @NonNull
  public final RelativeLayout layName;

  @NonNull
  public final LinearLayout layTalk;

  @NonNull
  public final LinearLayout layThumbs;

  @NonNull
  public final RelativeLayout layThumbsup;

  @NonNull
  public final TextView textHurryCmt;

  /**
   * The same object as rootView, so getRoot() and layRoot return the identical RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layRoot;

  private PapercommentItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDelete,
      @NonNull TextView dissList, @NonNull TextView dissListMore, @NonNull ImageView imgHead,
      @NonNull ImageView imgPhoto, @NonNull ImageView imgSofa, @NonNull ImageView imgTalk,
      @NonNull ImageView imgThumbs, @NonNull TextView infoAuthorCmt, @NonNull TextView infoCmt,
      @NonNull TextView infoDateCmt, @NonNull TextView infoFloor, @NonNull TextView infoThumbs,
      @NonNull RelativeLayout layComment, @NonNull TwolevercmtViewer layDissList,
      @NonNull RelativeLayout layEmptyComment, @NonNull PaperDetailHomepageBinding layHomepage,
      @NonNull RelativeLayout layName, @NonNull LinearLayout layTalk,
      @NonNull LinearLayout layThumbs, @NonNull RelativeLayout layThumbsup,
      @NonNull TextView textHurryCmt, @NonNull RelativeLayout layRoot) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.dissList = dissList;
    this.dissListMore = dissListMore;
    this.imgHead = imgHead;
    this.imgPhoto = imgPhoto;
    this.imgSofa = imgSofa;
    this.imgTalk = imgTalk;
    this.imgThumbs = imgThumbs;
    this.infoAuthorCmt = infoAuthorCmt;
    this.infoCmt = infoCmt;
    this.infoDateCmt = infoDateCmt;
    this.infoFloor = infoFloor;
    this.infoThumbs = infoThumbs;
    this.layComment = layComment;
    this.layDissList = layDissList;
    this.layEmptyComment = layEmptyComment;
    this.layHomepage = layHomepage;
    this.layName = layName;
    this.layTalk = layTalk;
    this.layThumbs = layThumbs;
    this.layThumbsup = layThumbsup;
    this.textHurryCmt = textHurryCmt;
    this.layRoot = layRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PapercommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PapercommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent instead of the item's RelativeLayout,
    // so attachment happens separately below.
    View root = inflater.inflate(R.layout.papercomment_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PapercommentItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_delete;
      // findViewById checks rootView and its descendants, and the assignment casts to TextView. A
      // differently typed view under this id throws ClassCastException before the null check.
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

      id = R.id.img_sofa;
      ImageView imgSofa = rootView.findViewById(id);
      if (imgSofa == null) {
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

      // lay_comment is an app-wide id that names a CommentBanner in paper_detail_v2; here the
      // layout must supply a RelativeLayout under it.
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

      id = R.id.lay_empty_comment;
      RelativeLayout layEmptyComment = rootView.findViewById(id);
      if (layEmptyComment == null) {
        break missingId;
      }

      id = R.id.lay_homepage;
      // Fetched as a plain View because it is turned into a binding on the next step, not stored
      // directly.
      View layHomepage = rootView.findViewById(id);
      if (layHomepage == null) {
        break missingId;
      }
      // Runs the nested binding's own bind on the homepage subtree; the lookups below run only if
      // that call returns.
      PaperDetailHomepageBinding binding_layHomepage = PaperDetailHomepageBinding.bind(layHomepage);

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

      // The last lookup. If only text_hurrycmt is missing, every earlier view was found, the break
      // leaves id at R.id.text_hurrycmt, and the message names that entry.
      id = R.id.text_hurrycmt;
      TextView textHurryCmt = rootView.findViewById(id);
      if (textHurryCmt == null) {
        break missingId;
      }

      // Needs no lookup or null check, since the root was passed in non-null; the cast throws
      // ClassCastException for a root that is not a RelativeLayout.
      RelativeLayout layRoot = (RelativeLayout) rootView;

      // rootView is cast again for the first argument, so the rootView and layRoot fields end up
      // referring to the same object.
      return new PapercommentItemBinding((RelativeLayout) rootView, btnDelete, dissList,
          dissListMore, imgHead, imgPhoto, imgSofa, imgTalk, imgThumbs, infoAuthorCmt, infoCmt,
          infoDateCmt, infoFloor, infoThumbs, layComment, layDissList, layEmptyComment,
          binding_layHomepage, layName, layTalk, layThumbs, layThumbsup, textHurryCmt, layRoot);
    }
    // Reached only by a break out of the labeled block; a pass where every view is found returns
    // above and never gets here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
