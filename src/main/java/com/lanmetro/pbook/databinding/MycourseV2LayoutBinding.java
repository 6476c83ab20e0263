/*
 * Gives typed access to the views of the mycourse_v2_layout resource, whose root must be a
 * LinearLayout. Both inflate methods inflate that layout and hand its root to bind, and bind can
 * also be called directly on a root that already exists. bind finds fourteen child views by ID and
 * throws a NullPointerException naming the first one that is absent. Because the constructor is
 * private and only bind calls it, every instance holds non-null views that never change, and
 * getRoot returns the root given to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

public final class MycourseV2LayoutBinding implements ViewBinding {
  /**
   * The root passed to bind, kept private and reachable only through getRoot.
   */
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
  public final View headerline;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ImageView loadingIv;

  @NonNull
  public final TextView loadingTv;

  @NonNull
  public final LinearLayout nonelay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView rightTwoImg;

  @NonNull
  public final TextView shuoming;

  @NonNull
  public final TextView textTipInfo;

  /**
   * Only called from bind once every lookup has succeeded, so no argument can be null here.
   */
  private MycourseV2LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout defaultAnimBg, @NonNull RelativeLayout desktopTaskbar,
      @NonNull LinearLayout headerLeft, @NonNull TextView headerText, @NonNull View headerline,
      @NonNull ImageView leftImg, @NonNull ImageView loadingIv, @NonNull TextView loadingTv,
      @NonNull LinearLayout nonelay, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ImageView rightTwoImg,
      @NonNull TextView shuoming, @NonNull TextView textTipInfo) {
    this.rootView = rootView;
    this.defaultAnimBg = defaultAnimBg;
    this.desktopTaskbar = desktopTaskbar;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.headerline = headerline;
    this.leftImg = leftImg;
    this.loadingIv = loadingIv;
    this.loadingTv = loadingTv;
    this.nonelay = nonelay;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rightTwoImg = rightTwoImg;
    this.shuoming = shuoming;
    this.textTipInfo = textTipInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build LayoutParams from the root's layout_ attributes, so
   * the caller supplies them when adding the root somewhere.
   */
  @NonNull
  public static MycourseV2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MycourseV2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, because with true the inflater would return parent instead of
    // the layout's root, and bind needs that root. Passing parent still lets the LayoutParams come
    // from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.mycourse_v2_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. The root is added before bind
      // runs, so it stays in parent even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MycourseV2LayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the block and is reported.
    int id;
    // After a break, id still holds the ID just tried, so it names the missing view. If loadingIv
    // is absent, the lookups from loadingTv on are skipped.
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

      id = R.id.headerline;
      View headerline = rootView.findViewById(id);
      if (headerline == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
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

      // Reached only when all fourteen lookups find a view; the cast throws ClassCastException
      // unless the root is a LinearLayout.
      return new MycourseV2LayoutBinding((LinearLayout) rootView, defaultAnimBg, desktopTaskbar,
          headerLeft, headerText, headerline, leftImg, loadingIv, loadingTv, nonelay, recyclerView,
          refreshLayout, rightTwoImg, shuoming, textTipInfo);
    }
    // getResourceName turns the integer into its package:type/entry name, so the message shows a
    // readable ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
