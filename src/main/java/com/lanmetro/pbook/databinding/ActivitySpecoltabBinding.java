/*
 * Exposes the views of the activity_specoltab layout as typed fields. Both inflate methods build
 * the view tree and pass it to bind, and bind can also be called directly on a tree that is
 * already inflated. bind looks up all ten required views in order. It calls the private
 * constructor only when every one was found, so each public field of an instance is set once and
 * is never null.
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
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.lanmetro.pbook.R;

public final class ActivitySpecoltabBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so a layout whose top element has another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageView rightOneImg;

  @NonNull
  public final ImageView rightTwoImg;

  @NonNull
  public final TextView shuoming;

  @NonNull
  public final PagerSlidingTabStrip tabs;

  private ActivitySpecoltabBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout desktopTaskbar, @NonNull LinearLayout headerLeft,
      @NonNull TextView headerText, @NonNull ImageView img1, @NonNull ImageView leftImg,
      @NonNull ViewPager pager, @NonNull ImageView rightOneImg, @NonNull ImageView rightTwoImg,
      @NonNull TextView shuoming, @NonNull PagerSlidingTabStrip tabs) {
    this.rootView = rootView;
    this.desktopTaskbar = desktopTaskbar;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.img1 = img1;
    this.leftImg = leftImg;
    this.pager = pager;
    this.rightOneImg = rightOneImg;
    this.rightTwoImg = rightTwoImg;
    this.shuoming = shuoming;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecoltabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecoltabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even with attaching off so the inflater can build layout params of the
    // matching type for the root. Attaching is done by hand below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_specoltab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecoltabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id lives outside the block so that after a break it still names the lookup that failed.
    missingId: {
      id = R.id.desktop_taskbar;
      // findViewById returns null when neither rootView nor any descendant has the id. A match of
      // another class fails this typed assignment with ClassCastException instead.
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

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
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

      id = R.id.tabs;
      PagerSlidingTabStrip tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      return new ActivitySpecoltabBinding((LinearLayout) rootView, desktopTaskbar, headerLeft,
          headerText, img1, leftImg, pager, rightOneImg, rightTwoImg, shuoming, tabs);
    }
    // getResourceName turns the int back into a package:type/entry name, so a missing pager is
    // reported with a name ending in id/pager. Only the first missing view is named, even when
    // several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
