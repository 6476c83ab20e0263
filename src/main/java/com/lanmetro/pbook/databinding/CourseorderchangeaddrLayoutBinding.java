/*
 * Wraps an inflated R.layout.courseorderchangeaddr_layout tree, holding the root LinearLayout and
 * ten views from its tree, four of them WithClearEditTextwithnoborder fields (address, name,
 * phone, zipcode) alongside the header_* views, left_img, right_info and shuoming. The inflate
 * methods build the tree and pass it to bind, which finds every view by id in a fixed order and
 * only then calls the private constructor, so a returned instance has all fields set. A missing
 * view makes bind throw NullPointerException naming that view rather than return an object.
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
import com.lanmetro.pbook.widget.WithClearEditTextwithnoborder;

public final class CourseorderchangeaddrLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WithClearEditTextwithnoborder address;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final WithClearEditTextwithnoborder name;

  @NonNull
  public final WithClearEditTextwithnoborder phone;

  @NonNull
  public final TextView rightInfo;

  @NonNull
  public final TextView shuoming;

  @NonNull
  public final WithClearEditTextwithnoborder zipcode;

  private CourseorderchangeaddrLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull WithClearEditTextwithnoborder address, @NonNull RelativeLayout desktopTaskbar,
      @NonNull LinearLayout headerLeft, @NonNull TextView headerText, @NonNull ImageView leftImg,
      @NonNull WithClearEditTextwithnoborder name, @NonNull WithClearEditTextwithnoborder phone,
      @NonNull TextView rightInfo, @NonNull TextView shuoming,
      @NonNull WithClearEditTextwithnoborder zipcode) {
    this.rootView = rootView;
    this.address = address;
    this.desktopTaskbar = desktopTaskbar;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.leftImg = leftImg;
    this.name = name;
    this.phone = phone;
    this.rightInfo = rightInfo;
    this.shuoming = shuoming;
    this.zipcode = zipcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseorderchangeaddrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: with a null parent the root's layout_ attributes produce
    // no layout params, and nothing is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseorderchangeaddrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params for the root;
    // attaching is done separately with addView, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.courseorderchangeaddr_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseorderchangeaddrLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in the order listed, and id is overwritten before each one; if both name and
    // phone were missing, the break after name leaves id as R.id.name, so only that view is
    // reported.
    missingId: {
      id = R.id.address;
      // findViewById returns the view already cast to the declared type, so a view with this id of
      // a different class throws ClassCastException here rather than breaking out of the block.
      WithClearEditTextwithnoborder address = rootView.findViewById(id);
      if (address == null) {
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

      id = R.id.name;
      WithClearEditTextwithnoborder name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      WithClearEditTextwithnoborder phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.right_info;
      TextView rightInfo = rootView.findViewById(id);
      if (rightInfo == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView shuoming = rootView.findViewById(id);
      if (shuoming == null) {
        break missingId;
      }

      id = R.id.zipcode;
      WithClearEditTextwithnoborder zipcode = rootView.findViewById(id);
      if (zipcode == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, as the cast requires; bind does not check this before the
      // lookups.
      return new CourseorderchangeaddrLayoutBinding((LinearLayout) rootView, address, desktopTaskbar,
          headerLeft, headerText, leftImg, name, phone, rightInfo, shuoming, zipcode);
    }
    // Gives the full resource name, such as "com.lanmetro.pbook:id/zipcode", so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
