/*
 * Binds the thirteen views of R.layout.finehomeworklist, under a LinearLayout root, to typed,
 * non-null fields. These include header and taskbar views, a loading icon and text, a frame, a
 * none layout, a PullToRefreshGridView, several text views and a plain view. Each inflate overload
 * passes the inflated root to bind. bind looks the ids up in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first missing id. The fields are declared in
 * a different order from the constructor's parameters, so the constructor signature, not the field
 * list, sets the argument order in bind.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.pulltorefresh.gridview.PullToRefreshGridView;

public final class FinehomeworklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from R.id.default_anim_bg; several fields are renamed from their ids, such as
   * loadingIcon from loadingIv, loadingText from loadingTv and noneLayout from nonelay.
   */
  @NonNull
  public final LinearLayout defaultAnimBg;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final FrameLayout mainView;

  @NonNull
  public final LinearLayout noneLayout;

  /**
   * Looked up under R.id.shuoming, and declared here before pullRefreshGrid, although the
   * constructor takes it after.
   */
  @NonNull
  public final TextView explanation;

  @NonNull
  public final PullToRefreshGridView pullRefreshGrid;

  @NonNull
  public final TextView tipInfo;

  /**
   * Typed as plain View, so the vote_line lookup accepts a view of any class.
   */
  @NonNull
  public final View voteLine;

  /**
   * pullRefreshGrid comes before explanation in this parameter list; explanation and tipInfo are
   * adjacent TextView parameters, so swapping them compiles and binds each to the other's view.
   */
  private FinehomeworklistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout defaultAnimBg, @NonNull RelativeLayout desktopTaskbar,
      @NonNull LinearLayout headerLeft, @NonNull TextView headerText, @NonNull ImageView leftImg,
      @NonNull ImageView loadingIcon, @NonNull TextView loadingText, @NonNull FrameLayout mainView,
      @NonNull LinearLayout noneLayout, @NonNull PullToRefreshGridView pullRefreshGrid,
      @NonNull TextView explanation,@NonNull TextView tipInfo, @NonNull View voteLine) {
    this.rootView = rootView;
    this.defaultAnimBg = defaultAnimBg;
    this.desktopTaskbar = desktopTaskbar;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.leftImg = leftImg;
    this.loadingIcon = loadingIcon;
    this.loadingText = loadingText;
    this.mainView = mainView;
    this.noneLayout = noneLayout;
    this.pullRefreshGrid = pullRefreshGrid;
    this.explanation = explanation;
    this.tipInfo = tipInfo;
    this.voteLine = voteLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinehomeworklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinehomeworklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below, so bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.finehomeworklist, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinehomeworklistBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so a failed lookup leaves the missing view's id for the error.
    int id;
    // Each lookup that returns null breaks out with id still naming it; for example, a layout
    // without text_tip_info passes the first eleven lookups, the error reports text_tip_info, and
    // vote_line is never checked.
    missingId: {
      id = R.id.default_anim_bg;
      LinearLayout defaultAnimBg = rootView.findViewById(id);
      if (defaultAnimBg == null) {
        break missingId;
      }

      id = R.id.desktop_taskbar;
      RelativeLayout desktopTaskbar = rootView.findViewById(id);
      if (desktopTaskbar == null) {
        break missingId;
      }

      id = R.id.header_left;
      LinearLayout headerLeft = rootView.findViewById(id);
      if (headerLeft == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.loadingIv;
      ImageView loadingIcon = rootView.findViewById(id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.loadingTv;
      TextView loadingText = rootView.findViewById(id);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.mainView;
      FrameLayout mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.nonelay;
      LinearLayout noneLayout = rootView.findViewById(id);
      if (noneLayout == null) {
        break missingId;
      }

      id = R.id.pull_refresh_grid;
      // The assignment casts the found view to PullToRefreshGridView and throws ClassCastException
      // if the layout declares pull_refresh_grid with another class.
      PullToRefreshGridView pullRefreshGrid = rootView.findViewById(id);
      if (pullRefreshGrid == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView explanation = rootView.findViewById(id);
      if (explanation == null) {
        break missingId;
      }

      id = R.id.text_tip_info;
      TextView tipInfo = rootView.findViewById(id);
      if (tipInfo == null) {
        break missingId;
      }

      id = R.id.vote_line;
      View voteLine = rootView.findViewById(id);
      if (voteLine == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with pullRefreshGrid before explanation; the
      // root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FinehomeworklistBinding((LinearLayout) rootView, defaultAnimBg, desktopTaskbar,
          headerLeft, headerText, leftImg, loadingIcon, loadingText, mainView, noneLayout,
          pullRefreshGrid, explanation, tipInfo, voteLine);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
