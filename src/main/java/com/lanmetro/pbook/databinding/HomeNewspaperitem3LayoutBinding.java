/*
 * Binds home_newspaperitem3_layout to typed fields for its LinearLayout root and ten children:
 * four ImageViews, two nested LinearLayouts and four TextViews. inflate produces the view tree and
 * passes its root to bind. bind resolves every child by id and returns a binding only when all ten
 * are present; otherwise it throws, naming the first one missing. Only the ids ending in 3
 * separate this binding from the item2 and item4 ones. Unsuffixed ids such as img_collect_homepage
 * are app-wide and match views in those layouts too.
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

public final class HomeNewspaperitem3LayoutBinding implements ViewBinding {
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
  public final TextView paperTitle3;

  @NonNull
  public final TextView paperauthor3;

  @NonNull
  public final ImageView paperpic3;

  @NonNull
  public final TextView talknum3;

  @NonNull
  public final TextView watchnum3;

  /**
   * Reached only from bind after every lookup has returned a view, so no field is ever null.
   */
  private HomeNewspaperitem3LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgCollectHomepage, @NonNull ImageView imgTalkHomepage,
      @NonNull ImageView imgTranferSelected, @NonNull LinearLayout layList,
      @NonNull LinearLayout layOne, @NonNull TextView paperTitle3, @NonNull TextView paperauthor3,
      @NonNull ImageView paperpic3, @NonNull TextView talknum3, @NonNull TextView watchnum3) {
    this.rootView = rootView;
    this.imgCollectHomepage = imgCollectHomepage;
    this.imgTalkHomepage = imgTalkHomepage;
    this.imgTranferSelected = imgTranferSelected;
    this.layList = layList;
    this.layOne = layOne;
    this.paperTitle3 = paperTitle3;
    this.paperauthor3 = paperauthor3;
    this.paperpic3 = paperpic3;
    this.talknum3 = talknum3;
    this.watchnum3 = watchnum3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNewspaperitem3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNewspaperitem3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns this item's own LinearLayout, which bind needs to cast.
    // Attaching with true would return parent instead. parent still supplies the layout
    // parameters.
    View root = inflater.inflate(R.layout.home_newspaperitem3_layout, parent, false);
    // With attachToParent true, a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNewspaperitem3LayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each null lookup jumps past the constructor call to the throw below. For example, a view
    // missing only talknum3 is reported as talknum3.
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

      // A tree inflated from the item2 or item4 layout has every unsuffixed id but no
      // paper_title3, so binding it here fails at this lookup.
      id = R.id.paper_title3;
      TextView paperTitle3 = rootView.findViewById(id);
      if (paperTitle3 == null) {
        break missingId;
      }

      id = R.id.paperauthor3;
      TextView paperauthor3 = rootView.findViewById(id);
      if (paperauthor3 == null) {
        break missingId;
      }

      id = R.id.paperpic3;
      ImageView paperpic3 = rootView.findViewById(id);
      if (paperpic3 == null) {
        break missingId;
      }

      id = R.id.talknum3;
      TextView talknum3 = rootView.findViewById(id);
      if (talknum3 == null) {
        break missingId;
      }

      id = R.id.watchnum3;
      TextView watchnum3 = rootView.findViewById(id);
      if (watchnum3 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws a ClassCastException
      // even when all children exist.
      return new HomeNewspaperitem3LayoutBinding((LinearLayout) rootView, imgCollectHomepage,
          imgTalkHomepage, imgTranferSelected, layList, layOne, paperTitle3, paperauthor3, paperpic3,
          talknum3, watchnum3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
