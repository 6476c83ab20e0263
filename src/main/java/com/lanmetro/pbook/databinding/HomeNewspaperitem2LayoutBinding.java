/*
 * Binds home_newspaperitem2_layout to typed fields for its LinearLayout root and ten children:
 * four ImageViews, two nested LinearLayouts and four TextViews. inflate builds the view tree and
 * hands its root to bind. bind looks up each child by id and either returns a complete binding or
 * throws, naming the missing view. The item3 and item4 bindings have the same shape. The ids
 * ending in 2 tie this class to its own layout, while unsuffixed ids such as lay_list are app-wide
 * R.id values shared with those layouts.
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

public final class HomeNewspaperitem2LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCollectHomepage;

  @NonNull
  public final ImageView imgTalkHomepage;

  @NonNull
  public final ImageView imgTranferSelected;

  @NonNull
  public final LinearLayout layList;

  @NonNull
  public final LinearLayout layOne;

  @NonNull
  public final TextView paperTitle2;

  @NonNull
  public final TextView paperauthor2;

  @NonNull
  public final ImageView paperpic2;

  @NonNull
  public final TextView talknum2;

  @NonNull
  public final TextView watchnum2;

  /**
   * Private, so the only way to get an instance is through bind, and no instance can hold a null
   * field.
   */
  private HomeNewspaperitem2LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCollectHomepage, @NonNull ImageView imgTalkHomepage,
      @NonNull ImageView imgTranferSelected, @NonNull LinearLayout layList,
      @NonNull LinearLayout layOne, @NonNull TextView paperTitle2, @NonNull TextView paperauthor2,
      @NonNull ImageView paperpic2, @NonNull TextView talknum2, @NonNull TextView watchnum2) {
    this.rootView = rootView;
    this.imgCollectHomepage = imgCollectHomepage;
    this.imgTalkHomepage = imgTalkHomepage;
    this.imgTranferSelected = imgTranferSelected;
    this.layList = layList;
    this.layOne = layOne;
    this.paperTitle2 = paperTitle2;
    this.paperauthor2 = paperauthor2;
    this.paperpic2 = paperpic2;
    this.talknum2 = talknum2;
    this.watchnum2 = watchnum2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewspaperitem2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewspaperitem2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this item's own LinearLayout rather than parent, and
    // bind casts that view. parent only lends its layout parameters.
    View root = inflater.inflate(R.layout.home_newspaperitem2_layout, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewspaperitem2LayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups stop at the first null. If both lay_one and watchnum2 were absent, the error would
    // name lay_one because it is checked first.
    missingId: {
      id = R.id.img_collect_homepage;
      ImageView imgCollectHomepage = rootView.findViewById(id);
      if (imgCollectHomepage == null) {
        break missingId;
      }

      id = R.id.img_talk_homepage;
      ImageView imgTalkHomepage = rootView.findViewById(id);
      if (imgTalkHomepage == null) {
        break missingId;
      }

      id = R.id.img_tranfer_selected;
      ImageView imgTranferSelected = rootView.findViewById(id);
      if (imgTranferSelected == null) {
        break missingId;
      }

      id = R.id.lay_list;
      LinearLayout layList = rootView.findViewById(id);
      if (layList == null) {
        break missingId;
      }

      id = R.id.lay_one;
      LinearLayout layOne = rootView.findViewById(id);
      if (layOne == null) {
        break missingId;
      }

      id = R.id.paper_title2;
      // A tree that has the shared ids but not paper_title2, such as one inflated from the item3
      // layout, passes the earlier checks and fails here.
      TextView paperTitle2 = rootView.findViewById(id);
      if (paperTitle2 == null) {
        break missingId;
      }

      id = R.id.paperauthor2;
      TextView paperauthor2 = rootView.findViewById(id);
      if (paperauthor2 == null) {
        break missingId;
      }

      id = R.id.paperpic2;
      ImageView paperpic2 = rootView.findViewById(id);
      if (paperpic2 == null) {
        break missingId;
      }

      id = R.id.talknum2;
      TextView talknum2 = rootView.findViewById(id);
      if (talknum2 == null) {
        break missingId;
      }

      id = R.id.watchnum2;
      TextView watchnum2 = rootView.findViewById(id);
      if (watchnum2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws a ClassCastException here,
      // after all ten children were found.
      return new HomeNewspaperitem2LayoutBinding((LinearLayout) rootView, imgCollectHomepage,
          imgTalkHomepage, imgTranferSelected, layList, layOne, paperTitle2, paperauthor2,
          paperpic2, talknum2, watchnum2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
