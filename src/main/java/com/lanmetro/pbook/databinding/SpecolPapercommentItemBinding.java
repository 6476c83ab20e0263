/*
 * Binds the views of the specol_papercomment_item layout to typed final fields, so callers reach
 * each child without doing their own lookups. Callers either use an inflate overload, which
 * inflates the layout and hands the new root to bind, or pass an already inflated root straight to
 * bind. bind looks up 22 child ids in a fixed order and hands the lay_homepage child to
 * SpecolwebviewactivityLayoutBinding.bind for its own lookups. It throws a NullPointerException
 * naming the first id it cannot find, and an instance is made only once every lookup succeeds, so
 * no field of a returned binding is null.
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

public final class SpecolPapercommentItemBinding implements ViewBinding {
  /**
   * Holds the same RelativeLayout as the public rootView field, because bind fills both from the
   * one root it is given; getRoot returns this one.
   */
  @NonNull
  private final RelativeLayout root;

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

  @NonNull
  public final TwolevercmtViewer layDissList;

  @NonNull
  public final RelativeLayout layEmptyComment;

  /**
   * Holds a nested binding rather than a view: the lay_homepage child is wrapped by
   * SpecolwebviewactivityLayoutBinding, so its inner views are reached as layHomepage.scrollView
   * and layHomepage.webView, and layHomepage.getRoot() is the lay_homepage view itself.
   */
  @NonNull
  public final SpecolwebviewactivityLayoutBinding layHomepage;

  @NonNull
  public final RelativeLayout layName;

  @NonNull
  public final LinearLayout layTalk;

  @NonNull
  public final LinearLayout layThumbs;

  @NonNull
  public final RelativeLayout layThumbsup;

  @NonNull
  public final TextView textHurrycmt;

  /**
   * Public reference to the cast root, the same object getRoot returns; bind fills it from
   * rootView1 after every child lookup has passed.
   */
  @NonNull
  public final RelativeLayout rootView;

  private SpecolPapercommentItemBinding(@NonNull RelativeLayout root,
      @NonNull TextView btnDelete, @NonNull TextView dissList, @NonNull TextView dissListMore,
      @NonNull ImageView imgHead, @NonNull ImageView imgPhoto, @NonNull ImageView imgSofa,
      @NonNull ImageView imgTalk, @NonNull ImageView imgThumbs, @NonNull TextView infoAuthorCmt,
      @NonNull TextView infoCmt, @NonNull TextView infoDateCmt, @NonNull TextView infoFloor,
      @NonNull TextView infoThumbs, @NonNull RelativeLayout layComment,
      @NonNull TwolevercmtViewer layDissList, @NonNull RelativeLayout layEmptyComment,
      @NonNull SpecolwebviewactivityLayoutBinding layHomepage, @NonNull RelativeLayout layName,
      @NonNull LinearLayout layTalk, @NonNull LinearLayout layThumbs,
      @NonNull RelativeLayout layThumbsup, @NonNull TextView textHurrycmt,
      @NonNull RelativeLayout rootView) {
    this.root = root;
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
    this.textHurrycmt = textHurrycmt;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static SpecolPapercommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes cannot be turned into LayoutParams
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecolPapercommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build matching LayoutParams, because attaching is
    // always done by the addView below. With attachToParent true, a null parent therefore throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.specol_papercomment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecolPapercommentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be reported by name.
    int id;
    // Every break jumps past the return to the throw below, so the throw runs only when a lookup
    // came back null, and id still holds that lookup's id. Each findViewById result is cast to its
    // local's type, so a view with the right id but the wrong class throws a ClassCastException
    // instead.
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
      // Kept as a plain View because it is only passed on: the nested bind casts it to
      // LinearLayout and looks up scrollview and web_view inside it. A wrong type or a missing
      // inner view fails from there, and the message then names the inner id.
      View layHomepage = rootView.findViewById(id);
      if (layHomepage == null) {
        break missingId;
      }
      SpecolwebviewactivityLayoutBinding binding_layHomepage = SpecolwebviewactivityLayoutBinding.bind(layHomepage);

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

      id = R.id.text_hurrycmt;
      TextView textHurrycmt = rootView.findViewById(id);
      if (textHurrycmt == null) {
        break missingId;
      }

      // The cast comes after all the lookups, so a missing child is reported before a root of the
      // wrong type; a non-RelativeLayout root throws a ClassCastException only once every child
      // has been found.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      return new SpecolPapercommentItemBinding((RelativeLayout) rootView, btnDelete, dissList,
          dissListMore, imgHead, imgPhoto, imgSofa, imgTalk, imgThumbs, infoAuthorCmt, infoCmt,
          infoDateCmt, infoFloor, infoThumbs, layComment, layDissList, layEmptyComment,
          binding_layHomepage, layName, layTalk, layThumbs, layThumbsup, textHurrycmt, rootView1);
    }
    // getResourceName turns the int id into its full resource name of the form package:id/entry,
    // so the message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
