/*
 * Binds the fragment_qa_grid layout to typed fields so callers reach its views without their own
 * id lookups. Both inflate overloads inflate that layout and hand the root to bind, which can also
 * wrap a tree inflated elsewhere. bind looks up fourteen views by id in a fixed order and stops at
 * the first that is absent. Otherwise it passes them with the root to the private constructor. The
 * coordinator field reuses the root itself, so the root must be a CoordinatorLayout.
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
import com.lanmetro.pbook.widget.MyGridView;

/**
 * All fields are final and set once, so an instance is a fixed snapshot of one inflated tree and
 * shares that tree's lifetime.
 */
public final class FragmentQaGridBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot.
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
  public final MyGridView grid;

  @NonNull
  public final RelativeLayout layLess;

  @NonNull
  public final RelativeLayout layToolbar;

  @NonNull
  public final ImageView lessImg;

  @NonNull
  public final TextView lessTxt;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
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
   * Called only from bind after every lookup has succeeded, so each argument is already non-null
   * and is only stored.
   */
  private FragmentQaGridBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ImageView arrowToolbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull MyGridView grid, @NonNull RelativeLayout layLess, @NonNull RelativeLayout layToolbar,
      @NonNull ImageView lessImg, @NonNull TextView lessTxt, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView moreTxt, @NonNull ImageView orangePlay, @NonNull LinearLayout parentListView,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarInfo,
      @NonNull NestedScrollView vocabularyNestedScroll) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.arrowToolbar = arrowToolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.grid = grid;
    this.layLess = layLess;
    this.layToolbar = layToolbar;
    this.lessImg = lessImg;
    this.lessTxt = lessTxt;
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
   * Inflates with no parent, so the root receives no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentQaGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQaGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root rather than parent; passing
    // parent still lets the root get layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_qa_grid, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQaGridBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The first absent view ends the block with id still set to it; for example, if appbar
    // resolves but arrow_toolbar does not, R.id.arrow_toolbar is what gets reported.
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

      id = R.id.grid;
      MyGridView grid = rootView.findViewById(id);
      if (grid == null) {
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

      // Throws ClassCastException if the root is not a CoordinatorLayout; this happens only after
      // the eight lookups above have succeeded.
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

      // Reached only when all fourteen lookups found a view; rootView is passed both as the root
      // and, through coordinator2, as the coordinator field.
      return new FragmentQaGridBinding((CoordinatorLayout) rootView, appbar, arrowToolbar,
          collapsingToolbar, grid, layLess, layToolbar, lessImg, lessTxt, coordinator2, moreTxt,
          orangePlay, parentListView, toolbar, toolbarInfo, vocabularyNestedScroll);
    }
    // Turns the numeric id into its resource name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
