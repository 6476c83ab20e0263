/*
 * Wraps the views of the myhomework_layout resource, rooted at a LinearLayout, in fifteen public
 * final fields, including a PullToRefreshListView bound from the list_view ID. Inflation through
 * either inflate method leads into bind, which may also be called on an existing root. bind looks
 * up each ID in a fixed order and throws a NullPointerException naming the first one not found.
 * Because the constructor is private, each instance has all fifteen views present, and they stay
 * fixed for its lifetime.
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

public final class MyhomeworkLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout given to bind, returned as-is by getRoot.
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
   * Plain View field for the ID view. Any view type fits it, so its lookup can fail only when the
   * ID is absent.
   */
  @NonNull
  public final View view;

  /**
   * bind is the sole caller and passes only references it has checked against null.
   */
  private MyhomeworkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout defaultAnimBg, @NonNull RelativeLayout desktopTaskbar,
      @NonNull LinearLayout headerLeft, @NonNull TextView headerText, @NonNull View headerline,
      @NonNull ImageView leftImg, @NonNull PullToRefreshListView listView,
      @NonNull ImageView loadingIv, @NonNull TextView loadingTv, @NonNull LinearLayout nonelay,
      @NonNull ImageView rightOneImg, @NonNull ImageView rightTwoImg, @NonNull TextView shuoming,
      @NonNull TextView textTipInfo, @NonNull View view) {
    this.rootView = rootView;
    this.defaultAnimBg = defaultAnimBg;
    this.desktopTaskbar = desktopTaskbar;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.headerline = headerline;
    this.leftImg = leftImg;
    this.listView = listView;
    this.loadingIv = loadingIv;
    this.loadingTv = loadingTv;
    this.nonelay = nonelay;
    this.rightOneImg = rightOneImg;
    this.rightTwoImg = rightTwoImg;
    this.shuoming = shuoming;
    this.textTipInfo = textTipInfo;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from its layout_ attributes and is
   * left unattached.
   */
  @NonNull
  public static MyhomeworkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyhomeworkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, which would then return parent and not the layout root
    // that bind needs. parent is still passed so that LayoutParams are built for it.
    View root = inflater.inflate(R.layout.myhomework_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null. The root is added before bind, so it
      // stays in parent even when bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks rootView itself and then its children depth-first and returns the first
   * hit, so a duplicated ID binds the first such view in that order.
   */
  @NonNull
  public static MyhomeworkLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing ends the block and is reported.
    int id;
    // id is set before every lookup, so after a break it is the ID that failed. If list_view is
    // missing, loadingIv and the later IDs are not looked up.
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

      id = R.id.list_view;
      // The generic findViewById casts on assignment, so a view with this ID that is not a
      // PullToRefreshListView throws ClassCastException.
      PullToRefreshListView listView = rootView.findViewById(id);
      if (listView == null) {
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

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // All fifteen lookups succeeded; the cast requires the root to be a LinearLayout.
      return new MyhomeworkLayoutBinding((LinearLayout) rootView, defaultAnimBg, desktopTaskbar,
          headerLeft, headerText, headerline, leftImg, listView, loadingIv, loadingTv, nonelay,
          rightOneImg, rightTwoImg, shuoming, textTipInfo, view);
    }
    // getResourceName yields the package:type/entry name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
