/*
 * Binds the comment_banner layout: a RelativeLayout root and twenty-one required views, including
 * seven ImageViews, three TextViews, two EditTexts, seven RelativeLayout containers, a
 * LinearLayout and a custom AudioRecordButton. Both inflate overloads create the layout and hand
 * its root to bind, which resolves every id in one fixed sequence and constructs the binding only
 * when all are present. If any lookup fails, the NullPointerException names the first missing id,
 * so a layout edit that drops or renames an id surfaces at binding time rather than later when a
 * field is used.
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

public final class CommentBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView commentImage;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView recordImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final ImageView showImage;

  @NonNull
  public final ImageView thumbsImage;

  @NonNull
  public final TextView answerInfo;

  @NonNull
  public final EditText commentInfo;

  @NonNull
  public final EditText commentInfoShow;

  @NonNull
  public final TextView sourceInfo;

  @NonNull
  public final TextView titleInfo;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final RelativeLayout commentShowLayout;

  @NonNull
  public final RelativeLayout recordLayout;

  @NonNull
  public final RelativeLayout recordShowLayout;

  @NonNull
  public final RelativeLayout showLayout;

  @NonNull
  public final RelativeLayout showLayout2;

  @NonNull
  public final RelativeLayout showLayout3;

  @NonNull
  public final LinearLayout recordContainer;

  @NonNull
  public final AudioRecordButton recordButton;

  private CommentBannerBinding(@NonNull RelativeLayout root, @NonNull ImageView backButton,
      @NonNull ImageView commentImage, @NonNull ImageView photo, @NonNull ImageView recordImage,
      @NonNull ImageView shareImage, @NonNull ImageView showImage, @NonNull ImageView thumbsImage,
      @NonNull TextView answerInfo, @NonNull EditText commentInfo, @NonNull EditText commentInfoShow,
      @NonNull TextView sourceInfo, @NonNull TextView titleInfo,
      @NonNull RelativeLayout commentLayout, @NonNull RelativeLayout commentShowLayout,
      @NonNull RelativeLayout recordLayout, @NonNull RelativeLayout recordShowLayout,
      @NonNull RelativeLayout showLayout, @NonNull RelativeLayout showLayout2,
      @NonNull RelativeLayout showLayout3, @NonNull LinearLayout recordContainer,
      @NonNull AudioRecordButton recordButton) {
    this.root = root;
    this.backButton = backButton;
    this.commentImage = commentImage;
    this.photo = photo;
    this.recordImage = recordImage;
    this.shareImage = shareImage;
    this.showImage = showImage;
    this.thumbsImage = thumbsImage;
    this.answerInfo = answerInfo;
    this.commentInfo = commentInfo;
    this.commentInfoShow = commentInfoShow;
    this.sourceInfo = sourceInfo;
    this.titleInfo = titleInfo;
    this.commentLayout = commentLayout;
    this.commentShowLayout = commentShowLayout;
    this.recordLayout = recordLayout;
    this.recordShowLayout = recordShowLayout;
    this.showLayout = showLayout;
    this.showLayout2 = showLayout2;
    this.showLayout3 = showLayout3;
    this.recordContainer = recordContainer;
    this.recordButton = recordButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static CommentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, so root is always the comment_banner root and not parent;
    // when attachToParent is true the root is added to parent afterwards, so passing true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.comment_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order and id is overwritten before each one, so only the first absent
      // view is reported even if several are missing; reordering these blocks changes which id the
      // exception names.
      id = R.id.backcmt;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.img_cmt;
      ImageView commentImage = rootView.findViewById(id);
      if (commentImage == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.img_record;
      ImageView recordImage = rootView.findViewById(id);
      if (recordImage == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView shareImage = rootView.findViewById(id);
      if (shareImage == null) {
        break missingId;
      }

      // The field showImage is filled from img_show2, and backButton above from backcmt; field
      // names do not mirror ids, so the id, not the field name, ties each field to the layout.
      id = R.id.img_show2;
      ImageView showImage = rootView.findViewById(id);
      if (showImage == null) {
        break missingId;
      }

      id = R.id.img_thumbs;
      ImageView thumbsImage = rootView.findViewById(id);
      if (thumbsImage == null) {
        break missingId;
      }

      id = R.id.info_ans;
      TextView answerInfo = rootView.findViewById(id);
      if (answerInfo == null) {
        break missingId;
      }

      // info_cmt is also bound by CmtBannerDialogBinding, as is img_photo above; each binding
      // searches only its own root, so the shared id does not clash.
      id = R.id.info_cmt;
      EditText commentInfo = rootView.findViewById(id);
      if (commentInfo == null) {
        break missingId;
      }

      id = R.id.info_cmt_show;
      EditText commentInfoShow = rootView.findViewById(id);
      if (commentInfoShow == null) {
        break missingId;
      }

      id = R.id.info_src;
      TextView sourceInfo = rootView.findViewById(id);
      if (sourceInfo == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView titleInfo = rootView.findViewById(id);
      if (titleInfo == null) {
        break missingId;
      }

      id = R.id.lay_cmt;
      RelativeLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.lay_cmt_show;
      RelativeLayout commentShowLayout = rootView.findViewById(id);
      if (commentShowLayout == null) {
        break missingId;
      }

      id = R.id.lay_record;
      RelativeLayout recordLayout = rootView.findViewById(id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.lay_record_show;
      RelativeLayout recordShowLayout = rootView.findViewById(id);
      if (recordShowLayout == null) {
        break missingId;
      }

      id = R.id.lay_show;
      RelativeLayout showLayout = rootView.findViewById(id);
      if (showLayout == null) {
        break missingId;
      }

      id = R.id.lay_show2;
      RelativeLayout showLayout2 = rootView.findViewById(id);
      if (showLayout2 == null) {
        break missingId;
      }

      id = R.id.lay_show3;
      RelativeLayout showLayout3 = rootView.findViewById(id);
      if (showLayout3 == null) {
        break missingId;
      }

      id = R.id.record;
      LinearLayout recordContainer = rootView.findViewById(id);
      if (recordContainer == null) {
        break missingId;
      }

      id = R.id.recordButton;
      // The result is assigned as AudioRecordButton, so a view with this id of another class
      // throws ClassCastException here rather than reaching the null check.
      AudioRecordButton recordButton = rootView.findViewById(id);
      if (recordButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new CommentBannerBinding((RelativeLayout) rootView, backButton, commentImage, photo,
          recordImage, shareImage, showImage, thumbsImage, answerInfo, commentInfo, commentInfoShow,
          sourceInfo, titleInfo, commentLayout, commentShowLayout, recordLayout, recordShowLayout,
          showLayout, showLayout2, showLayout3, recordContainer, recordButton);
    }
    // For example, if every view through info_title exists but lay_cmt is absent, id holds
    // R.id.lay_cmt and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
