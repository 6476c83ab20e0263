/*
 * Gives typed access to the views of the fragment_qa_list layout so callers need no id lookups of
 * their own. Each inflate overload inflates that layout and passes the root to bind, which may
 * also be called on a tree inflated elsewhere. bind resolves fourteen views by id in a fixed order
 * and stops at the first one missing. Otherwise it stores them with the root through the private
 * constructor. The root doubles as the coordinator field, so it must be a CoordinatorLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.NoScrollListView;

/**
 * Every field is final and set once in the constructor, so an instance holds references into one
 * inflated tree and never changes them.
 */
public final class FragmentQaListBinding implements ViewBinding {
  /**
   * Root of the tree; only getRoot exposes it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView arrowToolbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RelativeLayout layLess;

  @NonNull
  public final RelativeLayout layToolbar;

  @NonNull
  public final ImageView lessImg;

  @NonNull
  public final TextView lessTxt;

  @NonNull
  public final NoScrollListView list;

  /**
   * Refers to the same object as rootView, filled by casting the root rather than by looking up an
   * id.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView moreTxt;

  @NonNull
  public final ImageView orangePlay;

  @NonNull
  public final LinearLayout parentListView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarInfo;

  @NonNull
  public final NestedScrollView vocabularyNestedScroll;

  /**
   * Only bind calls this, once each lookup has returned a view, so the arguments are stored
   * without further checks.
   */
  private FragmentQaListBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView arrowToolbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull RelativeLayout layLess, @NonNull RelativeLayout layToolbar,
      @NonNull ImageView lessImg, @NonNull TextView lessTxt, @NonNull NoScrollListView list,
      @NonNull CoordinatorLayout coordinator, @NonNull TextView moreTxt,
      @NonNull ImageView orangePlay, @NonNull LinearLayout parentListView,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarInfo,
      @NonNull NestedScrollView vocabularyNestedScroll) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.arrowToolbar = arrowToolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.layLess = layLess;
    this.layToolbar = layToolbar;
    this.lessImg = lessImg;
    this.lessTxt = lessTxt;
    this.list = list;
    this.coordinator = coordinator;
    this.moreTxt = moreTxt;
    this.orangePlay = orangePlay;
    this.parentListView = parentListView;
    this.toolbar = toolbar;
    this.toolbarInfo = toolbarInfo;
    this.vocabularyNestedScroll = vocabularyNestedScroll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with no parent and no attachment; the root then
   * gets no layout params from a parent.
   */
  @NonNull
  public static FragmentQaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself; the parent,
    // when given, supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_qa_list, parent, false);
    // When this flag is true, parent must not be null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQaListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first absent view, with id left pointing at it; if the first seven
    // resolve but list does not, R.id.list is the id reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.arrow_toolbar;
      ImageView arrowToolbar = rootView.findViewById(id);
      if (arrowToolbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.lay_less;
      RelativeLayout layLess = rootView.findViewById(id);
      if (layLess == null) {
        break missingId;
      }

      id = R.id.lay_toolbar;
      RelativeLayout layToolbar = rootView.findViewById(id);
      if (layToolbar == null) {
        break missingId;
      }

      id = R.id.less_img;
      ImageView lessImg = rootView.findViewById(id);
      if (lessImg == null) {
        break missingId;
      }

      id = R.id.less_txt;
      TextView lessTxt = rootView.findViewById(id);
      if (lessTxt == null) {
        break missingId;
      }

      id = R.id.list;
      NoScrollListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // Casting here throws ClassCastException for a root that is not a CoordinatorLayout, after
      // the eight lookups above have already run.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.more_txt;
      TextView moreTxt = rootView.findViewById(id);
      if (moreTxt == null) {
        break missingId;
      }

      id = R.id.orange_play;
      ImageView orangePlay = rootView.findViewById(id);
      if (orangePlay == null) {
        break missingId;
      }

      id = R.id.parent_list_view;
      LinearLayout parentListView = rootView.findViewById(id);
      if (parentListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_info;
      TextView toolbarInfo = rootView.findViewById(id);
      if (toolbarInfo == null) {
        break missingId;
      }

      id = R.id.vocabulary_nested_scroll;
      NestedScrollView vocabularyNestedScroll = rootView.findViewById(id);
      if (vocabularyNestedScroll == null) {
        break missingId;
      }

      // Only reached once all fourteen lookups have succeeded; the root is passed twice, as
      // rootView and as coordinator2.
      return new FragmentQaListBinding((CoordinatorLayout) rootView, appbar, arrowToolbar,
          collapsingToolbar, layLess, layToolbar, lessImg, lessTxt, list, coordinator2, moreTxt,
          orangePlay, parentListView, toolbar, toolbarInfo, vocabularyNestedScroll);
    }
    // Resolves the id to its resource name so the exception identifies the view missing from the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
