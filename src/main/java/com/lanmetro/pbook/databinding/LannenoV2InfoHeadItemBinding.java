/*
 * Gives typed access to the lanneno_v2_info_head_item layout. Both inflate overloads end in bind,
 * which searches the tree for twelve ids in a fixed order and stops at the first one that is
 * absent, reporting it by resource name. Only after all twelve are found does bind cast the root
 * to LinearLayout. It then passes the root twice to the private constructor, once as the root and
 * once as container.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

/**
 * References for lanneno_v2_info_head_item: twelve views found by id, plus container, which
 * is the root itself rather than a looked-up child. All twelve ids are required.
 */
public final class LannenoV2InfoHeadItemBinding implements ViewBinding {
  /**
   * Kept as LinearLayout so getRoot returns the concrete type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView imgActivityItemPhoto;

  @NonNull
  public final ImageView imgAgreeHomepageBottom;

  @NonNull
  public final ImageView imgCollectHomepageBottom;

  @NonNull
  public final ImageView imgTalkHomepageBottom;

  @NonNull
  public final ImageView imgTransferPhoto;

  @NonNull
  public final TextView infoAgreeHomepageBottom;

  @NonNull
  public final TextView infoAuthor;

  @NonNull
  public final TextView infoCollectHomepageBottom;

  @NonNull
  public final TextView infoDate;

  @NonNull
  public final TextView infoTalkHomepageBottom;

  @NonNull
  public final LinearLayout layDetails;

  /**
   * Same object as rootView, so children added or removed through container show up under
   * getRoot().
   */
  @NonNull
  public final LinearLayout container;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private LannenoV2InfoHeadItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerText, @NonNull ImageView imgActivityItemPhoto,
      @NonNull ImageView imgAgreeHomepageBottom, @NonNull ImageView imgCollectHomepageBottom,
      @NonNull ImageView imgTalkHomepageBottom, @NonNull ImageView imgTransferPhoto,
      @NonNull TextView infoAgreeHomepageBottom, @NonNull TextView infoAuthor,
      @NonNull TextView infoCollectHomepageBottom, @NonNull TextView infoDate,
      @NonNull TextView infoTalkHomepageBottom, @NonNull LinearLayout layDetails,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.imgActivityItemPhoto = imgActivityItemPhoto;
    this.imgAgreeHomepageBottom = imgAgreeHomepageBottom;
    this.imgCollectHomepageBottom = imgCollectHomepageBottom;
    this.imgTalkHomepageBottom = imgTalkHomepageBottom;
    this.imgTransferPhoto = imgTransferPhoto;
    this.infoAgreeHomepageBottom = infoAgreeHomepageBottom;
    this.infoAuthor = infoAuthor;
    this.infoCollectHomepageBottom = infoCollectHomepageBottom;
    this.infoDate = infoDate;
    this.infoTalkHomepageBottom = infoTalkHomepageBottom;
    this.layDetails = layDetails;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LannenoV2InfoHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout parameters that need a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LannenoV2InfoHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-typed layout parameters while
    // still returning the root itself for bind.
    View root = inflater.inflate(R.layout.lanneno_v2_info_head_item, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static LannenoV2InfoHeadItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if header_text and img_activity_item_photo are found but
    // img_agree_homepage_bottom is not, id is left at R.id.img_agree_homepage_bottom and the
    // remaining nine lookups never run.
    missingId: {
      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.img_activity_item_photo;
      ImageView imgActivityItemPhoto = rootView.findViewById(id);
      if (imgActivityItemPhoto == null) {
        break missingId;
      }

      id = R.id.img_agree_homepage_bottom;
      ImageView imgAgreeHomepageBottom = rootView.findViewById(id);
      if (imgAgreeHomepageBottom == null) {
        break missingId;
      }

      id = R.id.img_collect_homepage_bottom;
      ImageView imgCollectHomepageBottom = rootView.findViewById(id);
      if (imgCollectHomepageBottom == null) {
        break missingId;
      }

      id = R.id.img_talk_homepage_bottom;
      ImageView imgTalkHomepageBottom = rootView.findViewById(id);
      if (imgTalkHomepageBottom == null) {
        break missingId;
      }

      id = R.id.img_transfer_photo;
      ImageView imgTransferPhoto = rootView.findViewById(id);
      if (imgTransferPhoto == null) {
        break missingId;
      }

      id = R.id.info_agree_homepage_bottom;
      TextView infoAgreeHomepageBottom = rootView.findViewById(id);
      if (infoAgreeHomepageBottom == null) {
        break missingId;
      }

      id = R.id.info_author;
      TextView infoAuthor = rootView.findViewById(id);
      if (infoAuthor == null) {
        break missingId;
      }

      id = R.id.info_collect_homepage_bottom;
      TextView infoCollectHomepageBottom = rootView.findViewById(id);
      if (infoCollectHomepageBottom == null) {
        break missingId;
      }

      id = R.id.info_date;
      TextView infoDate = rootView.findViewById(id);
      if (infoDate == null) {
        break missingId;
      }

      id = R.id.info_talk_homepage_bottom;
      TextView infoTalkHomepageBottom = rootView.findViewById(id);
      if (infoTalkHomepageBottom == null) {
        break missingId;
      }

      id = R.id.lay_details;
      // Typed as LinearLayout; if lay_details names a view of another type, the assignment throws
      // ClassCastException instead of taking the missing-id path.
      LinearLayout layDetails = rootView.findViewById(id);
      if (layDetails == null) {
        break missingId;
      }

      // Cast only after all twelve lookups, so a root of another type is reported only when every
      // id exists.
      LinearLayout container = (LinearLayout) rootView;

      // The same cast root is passed twice, as rootView and as container.
      return new LannenoV2InfoHeadItemBinding((LinearLayout) rootView, headerText,
          imgActivityItemPhoto, imgAgreeHomepageBottom, imgCollectHomepageBottom,
          imgTalkHomepageBottom, imgTransferPhoto, infoAgreeHomepageBottom, infoAuthor,
          infoCollectHomepageBottom, infoDate, infoTalkHomepageBottom, layDetails, container);
    }
    // The name comes from the last id assigned, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
