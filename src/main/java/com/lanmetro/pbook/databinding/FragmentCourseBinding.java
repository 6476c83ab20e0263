/*
 * Holds the thirteen views of the fragment_course layout beneath a LinearLayout root: three
 * LinearLayouts, a RelativeLayout, four TextViews, four ImageViews and a PullToRefreshListView.
 * inflate builds the tree and hands it to bind, which runs through the ids in a fixed order and
 * throws a NullPointerException naming the first one absent. When all are present, the private
 * constructor keeps them as public final fields, so callers can use any of them without null
 * checks. getRoot returns the LinearLayout at the top.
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

public final class FragmentCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  /**
   * Typed as PullToRefreshListView, so the layout's list_view element must be that class or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final ImageView loadingIv;

  @NonNull
  public final TextView loadingTv;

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
   * Reached only from bind once every lookup has returned non-null; it stores the references
   * unchanged.
   */
  private FragmentCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout defaultAnimBg, @NonNull RelativeLayout desktopTaskbar,
      @NonNull LinearLayout headerLeft, @NonNull TextView headerText, @NonNull ImageView leftImg,
      @NonNull PullToRefreshListView listView, @NonNull ImageView loadingIv,
      @NonNull TextView loadingTv, @NonNull LinearLayout nonelay, @NonNull ImageView rightOneImg,
      @NonNull ImageView rightTwoImg, @NonNull TextView shuoming, @NonNull TextView textTipInfo) {
    this.rootView = rootView;
    this.defaultAnimBg = defaultAnimBg;
    this.desktopTaskbar = desktopTaskbar;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.leftImg = leftImg;
    this.listView = listView;
    this.loadingIv = loadingIv;
    this.loadingTv = loadingTv;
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
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own top view for bind; attaching is
    // a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after a break the exception below reports the
      // first id in this order that was not found.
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

      id = R.id.list_view;
      PullToRefreshListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // This id is written in camel case (loadingIv), unlike the snake_case ids around it. The
      // field name matches it as written, so renaming the id in the layout means changing this
      // reference too.
      id = R.id.loadingIv;
      ImageView loadingIv = rootView.findViewById(id);
      if (loadingIv == null) {
        break missingId;
      }

      id = R.id.loadingTv;
      TextView loadingTv = rootView.findViewById(id);
      if (loadingTv == null) {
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

      // The cast needs the layout's top element to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentCourseBinding((LinearLayout) rootView, defaultAnimBg, desktopTaskbar,
          headerLeft, headerText, leftImg, listView, loadingIv, loadingTv, nonelay, rightOneImg,
          rightTwoImg, shuoming, textTipInfo);
    }
    // getResourceName maps the failed numeric id back to its package:type/name string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
