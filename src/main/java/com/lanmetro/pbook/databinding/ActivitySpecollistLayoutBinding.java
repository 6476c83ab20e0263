/*
 * Maps the ten views of the activity_specollist_layout layout, rooted in a LinearLayout, onto
 * typed fields: a RelativeLayout, two LinearLayouts, three TextViews, three ImageViews and a
 * PullToRefreshListView. Callers get an instance from inflate, which inflates the layout resource
 * and forwards the root to bind. They can also call bind on a tree they already hold. bind checks
 * each id in order and builds the binding only when all ten resolve; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.widget.PullToRefreshListView;

public final class ActivitySpecollistLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView leftImg;

  /**
   * Typed as PullToRefreshListView, so the list_view element must be of that class for the
   * lookup's implicit cast to succeed.
   */
  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final LinearLayout nonelay;

  @NonNull
  public final ImageView rightOneImg;

  @NonNull
  public final ImageView rightTwoImg;

  @NonNull
  public final TextView shuoming;

  @NonNull
  public final TextView textTipInfo;

  /**
   * Private, so only bind creates instances. The constructor performs no checks of its own and
   * relies on the null checks made before it is called.
   */
  private ActivitySpecollistLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout desktopTaskbar, @NonNull LinearLayout headerLeft,
      @NonNull TextView headerText, @NonNull ImageView leftImg,
      @NonNull PullToRefreshListView listView, @NonNull LinearLayout nonelay,
      @NonNull ImageView rightOneImg, @NonNull ImageView rightTwoImg, @NonNull TextView shuoming,
      @NonNull TextView textTipInfo) {
    this.rootView = rootView;
    this.desktopTaskbar = desktopTaskbar;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.leftImg = leftImg;
    this.listView = listView;
    this.nonelay = nonelay;
    this.rightOneImg = rightOneImg;
    this.rightTwoImg = rightTwoImg;
    this.shuoming = shuoming;
    this.textTipInfo = textTipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecollistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecollistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects,
    // while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_specollist_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The root is attached before
      // bind, so a failed lookup leaves it in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecollistLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.desktop_taskbar;
      // findViewById checks the root and then its descendants; a view found with the right id but
      // the wrong type throws a ClassCastException instead of breaking out.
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

      id = R.id.list_view;
      PullToRefreshListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.nonelay;
      LinearLayout nonelay = rootView.findViewById(id);
      if (nonelay == null) {
        break missingId;
      }

      id = R.id.right_one_img;
      ImageView rightOneImg = rootView.findViewById(id);
      if (rightOneImg == null) {
        break missingId;
      }

      id = R.id.right_two_img;
      ImageView rightTwoImg = rootView.findViewById(id);
      if (rightTwoImg == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView shuoming = rootView.findViewById(id);
      if (shuoming == null) {
        break missingId;
      }

      id = R.id.text_tip_info;
      TextView textTipInfo = rootView.findViewById(id);
      if (textTipInfo == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type fails here even when all ten views
      // were found.
      return new ActivitySpecollistLayoutBinding((LinearLayout) rootView, desktopTaskbar,
          headerLeft, headerText, leftImg, listView, nonelay, rightOneImg, rightTwoImg, shuoming,
          textTipInfo);
    }
    // For example, a layout lacking only shuoming arrives here with id equal to R.id.shuoming, so
    // the message ends in id/shuoming.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
