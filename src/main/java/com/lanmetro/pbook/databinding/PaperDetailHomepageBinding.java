/*
 * Collects the fourteen child views of the paper_detail_homepage layout, under a LinearLayout
 * root, into one object with a final field for each. inflate creates the tree, adds it to a parent
 * if asked, and passes the root to bind. bind looks up all fourteen IDs one after another. It
 * either constructs the holder with every reference or throws NullPointerException naming the
 * first ID it could not find. The fields include a ScrollView, two LinearLayouts, and image and
 * text views paired by name. The object holds no state beyond these references.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

/**
 * All fourteen fields are public and final, set once by the private constructor, and instances
 * come only from bind.
 */
public final class PaperDetailHomepageBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayout layModel;

  @NonNull
  public final ScrollView scrollview;

  /**
   * The parameters follow the same order as the lookups in bind, which is alphabetical by ID. A
   * new view must be added to both this parameter list and the constructor call at the end of
   * bind, in the matching position.
   */
  private PaperDetailHomepageBinding(@NonNull LinearLayout rootView, @NonNull TextView headerText,
      @NonNull ImageView imgActivityItemPhoto, @NonNull ImageView imgAgreeHomepageBottom,
      @NonNull ImageView imgCollectHomepageBottom, @NonNull ImageView imgTalkHomepageBottom,
      @NonNull ImageView imgTransferPhoto, @NonNull TextView infoAgreeHomepageBottom,
      @NonNull TextView infoAuthor, @NonNull TextView infoCollectHomepageBottom,
      @NonNull TextView infoDate, @NonNull TextView infoTalkHomepageBottom,
      @NonNull LinearLayout layDetails, @NonNull LinearLayout layModel,
      @NonNull ScrollView scrollview) {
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
    this.layModel = layModel;
    this.scrollview = scrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperDetailHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperDetailHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for the root's layout params. The explicit addView below does the
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.paper_detail_homepage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperDetailHomepageBinding bind(@NonNull View rootView) {
    int id;
    // With fourteen lookups in sequence, only the first missing ID is reported. If both info_date
    // and scrollview were absent, the exception would name info_date, since its break comes
    // earlier and scrollview is never searched.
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
      LinearLayout layDetails = rootView.findViewById(id);
      if (layDetails == null) {
        break missingId;
      }

      id = R.id.lay_model;
      LinearLayout layModel = rootView.findViewById(id);
      if (layModel == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      // Adjacent arguments share types, such as the five TextViews from infoAgreeHomepageBottom to
      // infoTalkHomepageBottom. A reordering here would still compile and would bind views to the
      // wrong fields without any error.
      return new PaperDetailHomepageBinding((LinearLayout) rootView, headerText,
          imgActivityItemPhoto, imgAgreeHomepageBottom, imgCollectHomepageBottom,
          imgTalkHomepageBottom, imgTransferPhoto, infoAgreeHomepageBottom, infoAuthor,
          infoCollectHomepageBottom, infoDate, infoTalkHomepageBottom, layDetails, layModel,
          scrollview);
    }
    // Resolves the numeric ID held in id to its resource name, so the message identifies the
    // missing view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
