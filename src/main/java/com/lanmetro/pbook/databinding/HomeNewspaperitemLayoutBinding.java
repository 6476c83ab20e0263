/*
 * Holds typed references to the views of one home_newspaperitem_layout row: a LinearLayout root
 * with two nested LinearLayouts, icon and picture ImageViews, and TextViews for title, author and
 * two counts. Both inflate overloads inflate the layout and then hand its root to bind. bind can
 * also be called alone on an already inflated view. bind looks up the ten ids below the root in a
 * fixed order and builds the binding only when every lookup succeeds. All fields are final, so a
 * binding keeps pointing at the same view instances for its whole life.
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

public final class HomeNewspaperitemLayoutBinding implements ViewBinding {
  /**
   * The view bind received, returned unchanged by getRoot; bind casts it to LinearLayout, so a
   * root of another type throws ClassCastException once all ten lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collectIcon;

  @NonNull
  public final ImageView talkIcon;

  @NonNull
  public final ImageView transferIcon;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout oneLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final ImageView picImage;

  @NonNull
  public final TextView talkNumText;

  @NonNull
  public final TextView watchNumText;

  /**
   * Private so instances come only from bind, which has already checked every argument for null.
   */
  private HomeNewspaperitemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView collectIcon, @NonNull ImageView talkIcon,
      @NonNull ImageView transferIcon, @NonNull LinearLayout listLayout,
      @NonNull LinearLayout oneLayout, @NonNull TextView titleText,
      @NonNull TextView authorText, @NonNull ImageView picImage, @NonNull TextView talkNumText,
      @NonNull TextView watchNumText) {
    this.rootView = rootView;
    this.collectIcon = collectIcon;
    this.talkIcon = talkIcon;
    this.transferIcon = transferIcon;
    this.listLayout = listLayout;
    this.oneLayout = oneLayout;
    this.titleText = titleText;
    this.authorText = authorText;
    this.picImage = picImage;
    this.talkNumText = talkNumText;
    this.watchNumText = watchNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewspaperitemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater builds no LayoutParams for the root, so the root's layout
    // attributes take effect only once a container adds it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewspaperitemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build LayoutParams that suit it; attaching
    // is done in the next step instead, and attachToParent true with a null parent reaches
    // parent.addView and throws NullPointerException.
    View root = inflater.inflate(R.layout.home_newspaperitem_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewspaperitemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each findViewById searches rootView and its descendants; the order of these checks decides
    // which id is reported when several are absent, e.g. a layout lacking both lay_list and
    // paper_title1 reports lay_list.
    missingId: {
      id = R.id.img_collect_homepage;
      ImageView collectIcon = rootView.findViewById(id);
      if (collectIcon == null) {
        break missingId;
      }

      id = R.id.img_talk_homepage;
      ImageView talkIcon = rootView.findViewById(id);
      if (talkIcon == null) {
        break missingId;
      }

      id = R.id.img_tranfer_selected;
      ImageView transferIcon = rootView.findViewById(id);
      if (transferIcon == null) {
        break missingId;
      }

      id = R.id.lay_list;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.lay_one;
      LinearLayout oneLayout = rootView.findViewById(id);
      if (oneLayout == null) {
        break missingId;
      }

      id = R.id.paper_title1;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.paperauthor1;
      TextView authorText = rootView.findViewById(id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.paperpic1;
      ImageView picImage = rootView.findViewById(id);
      if (picImage == null) {
        break missingId;
      }

      id = R.id.talknum1;
      TextView talkNumText = rootView.findViewById(id);
      if (talkNumText == null) {
        break missingId;
      }

      id = R.id.watchnum1;
      TextView watchNumText = rootView.findViewById(id);
      if (watchNumText == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new HomeNewspaperitemLayoutBinding((LinearLayout) rootView, collectIcon, talkIcon,
          transferIcon, listLayout, oneLayout, titleText, authorText, picImage, talkNumText,
          watchNumText);
    }
    // getResourceName returns the package:type/entry form, so the message shows the id's name,
    // such as id/img_collect_homepage, rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
