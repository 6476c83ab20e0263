/*
 * Gives typed, non-null handles to the fifteen views of the activity_searchcourse layout and its
 * LinearLayout root. The handles include a WithClearEditTextwithnoborder input, a TagsLayout, a
 * PullToRefreshListView and several TextView, ImageView and LinearLayout parts. Both inflate
 * methods pass the inflated root to bind, the only code that builds an instance. bind resolves
 * every view in declaration order and returns a binding only when none is missing. Otherwise it
 * throws a NullPointerException naming the first absent id. Every field is final and public, so
 * callers read views directly and a binding never changes.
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
import com.lanmetro.pbook.activity.home.tabsearch.TagsLayout;
import com.lanmetro.pbook.widget.PullToRefreshListView;
import com.lanmetro.pbook.widget.WithClearEditTextwithnoborder;

public final class ActivitySearchcourseBinding implements ViewBinding {
  /**
   * Private, reachable only through getRoot; bind casts the root to LinearLayout, so a differently
   * rooted layout cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView clearHistory;

  @NonNull
  public final TextView close;

  /**
   * Found under edit_search and must be a WithClearEditTextwithnoborder, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final WithClearEditTextwithnoborder searchEdit;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  /**
   * Found under image_layout; the view there must be a TagsLayout, not just any layout class.
   */
  @NonNull
  public final TagsLayout tagsLayout;

  @NonNull
  public final ImageView searchImage;

  /**
   * Found under list_view and must be a PullToRefreshListView.
   */
  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final LinearLayout noneLayout;

  /**
   * noSearchHistory is a TextView under nosearchhis, while searchHistoryLayout is a LinearLayout
   * under searchhislay; they are separate lookups.
   */
  @NonNull
  public final TextView noSearchHistory;

  @NonNull
  public final LinearLayout searchTextLayout;

  @NonNull
  public final LinearLayout searchHistoryLayout;

  @NonNull
  public final TextView tipInfoText;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView searchNumText;

  /**
   * Private; only bind calls it, after checking each of the fifteen views against null.
   */
  private ActivitySearchcourseBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView clearHistory, @NonNull TextView close,
      @NonNull WithClearEditTextwithnoborder searchEdit, @NonNull TextView info1,
      @NonNull TextView info2, @NonNull TagsLayout tagsLayout, @NonNull ImageView searchImage,
      @NonNull PullToRefreshListView listView, @NonNull LinearLayout noneLayout,
      @NonNull TextView noSearchHistory, @NonNull LinearLayout searchTextLayout,
      @NonNull LinearLayout searchHistoryLayout, @NonNull TextView tipInfoText,
      @NonNull TextView searchText, @NonNull TextView searchNumText) {
    this.rootView = rootView;
    this.clearHistory = clearHistory;
    this.close = close;
    this.searchEdit = searchEdit;
    this.info1 = info1;
    this.info2 = info2;
    this.tagsLayout = tagsLayout;
    this.searchImage = searchImage;
    this.listView = listView;
    this.noneLayout = noneLayout;
    this.noSearchHistory = noSearchHistory;
    this.searchTextLayout = searchTextLayout;
    this.searchHistoryLayout = searchHistoryLayout;
    this.tipInfoText = tipInfoText;
    this.searchText = searchText;
    this.searchNumText = searchNumText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the root has no container layout params and stays
   * detached.
   */
  @NonNull
  public static ActivitySearchcourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflate call itself never attaches. addView runs afterwards only for attachToParent true,
   * which needs a non-null parent or it throws NullPointerException.
   */
  @NonNull
  public static ActivitySearchcourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_searchcourse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go from clearhis to txt_search_num in declaration order and leave the block at the
   * first null. If both i1 and txt_search were absent, only i1 would be named, since i1 is checked
   * first.
   */
  @NonNull
  public static ActivitySearchcourseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clearhis;
      ImageView clearHistory = rootView.findViewById(id);
      if (clearHistory == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.edit_search;
      WithClearEditTextwithnoborder searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.i1;
      TextView info1 = rootView.findViewById(id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.i2;
      TextView info2 = rootView.findViewById(id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.image_layout;
      TagsLayout tagsLayout = rootView.findViewById(id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView searchImage = rootView.findViewById(id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.list_view;
      PullToRefreshListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nonelay;
      LinearLayout noneLayout = rootView.findViewById(id);
      if (noneLayout == null) {
        break missingId;
      }

      id = R.id.nosearchhis;
      TextView noSearchHistory = rootView.findViewById(id);
      if (noSearchHistory == null) {
        break missingId;
      }

      id = R.id.search_txt_lay;
      LinearLayout searchTextLayout = rootView.findViewById(id);
      if (searchTextLayout == null) {
        break missingId;
      }

      id = R.id.searchhislay;
      LinearLayout searchHistoryLayout = rootView.findViewById(id);
      if (searchHistoryLayout == null) {
        break missingId;
      }

      id = R.id.text_tip_info;
      TextView tipInfoText = rootView.findViewById(id);
      if (tipInfoText == null) {
        break missingId;
      }

      id = R.id.txt_search;
      TextView searchText = rootView.findViewById(id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.txt_search_num;
      TextView searchNumText = rootView.findViewById(id);
      if (searchNumText == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, but the cast still throws ClassCastException if the
      // given root is not a LinearLayout.
      return new ActivitySearchcourseBinding((LinearLayout) rootView, clearHistory, close,
          searchEdit, info1, info2, tagsLayout, searchImage, listView, noneLayout, noSearchHistory,
          searchTextLayout, searchHistoryLayout, tipInfoText, searchText, searchNumText);
    }
    // getResourceName turns the failed id into a package:type/entry string, so a missing
    // txt_search_num gives a message ending in id/txt_search_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
