/*
 * Gives typed access to the twelve required views of activity_promocode, including an EditText.
 * The inflate overloads create the tree and hand it to bind. bind checks each ID in sequence and
 * either returns a binding with every field set or throws a NullPointerException naming the first
 * ID it could not find. The top LinearLayout is available through getRoot.
 */
package com.lanmetro.pbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanmetro.pbook.R;

/**
 * Fields are final and set only by the private constructor after bind's checks, so none is null.
 */
public final class ActivityPromocodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coupondesc;

  @NonNull
  public final ImageView couponimg;

  @NonNull
  public final RelativeLayout couponlay;

  @NonNull
  public final TextView couponsure;

  @NonNull
  public final TextView coupontext;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  /**
   * The lookup infers EditText from this type, so the view with R.id.editinfo must be an EditText
   * or a subclass, else ClassCastException.
   */
  @NonNull
  public final EditText editinfo;

  @NonNull
  public final TextView finish;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final TextView shuoming;

  private ActivityPromocodeBinding(@NonNull LinearLayout rootView, @NonNull TextView coupondesc,
      @NonNull ImageView couponimg, @NonNull RelativeLayout couponlay, @NonNull TextView couponsure,
      @NonNull TextView coupontext, @NonNull RelativeLayout desktopTaskbar,
      @NonNull EditText editinfo, @NonNull TextView finish, @NonNull LinearLayout headerLeft,
      @NonNull TextView headerText, @NonNull ImageView leftImg, @NonNull TextView shuoming) {
    this.rootView = rootView;
    this.coupondesc = coupondesc;
    this.couponimg = couponimg;
    this.couponlay = couponlay;
    this.couponsure = couponsure;
    this.coupontext = coupontext;
    this.desktopTaskbar = desktopTaskbar;
    this.editinfo = editinfo;
    this.finish = finish;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.leftImg = leftImg;
    this.shuoming = shuoming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromocodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no layout params from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromocodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the explicit addView that follows; passing parent still lets
    // the inflater build layout params that match the parent's type.
    View root = inflater.inflate(R.layout.activity_promocode, parent, false);
    // With attachToParent true, parent must be non-null or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromocodeBinding bind(@NonNull View rootView) {
    // When a view is missing, id still holds the ID that was looked up last.
    int id;
    missingId: {
      id = R.id.coupondesc;
      TextView coupondesc = rootView.findViewById(id);
      if (coupondesc == null) {
        break missingId;
      }

      id = R.id.couponimg;
      ImageView couponimg = rootView.findViewById(id);
      if (couponimg == null) {
        break missingId;
      }

      id = R.id.couponlay;
      RelativeLayout couponlay = rootView.findViewById(id);
      if (couponlay == null) {
        break missingId;
      }

      id = R.id.couponsure;
      TextView couponsure = rootView.findViewById(id);
      if (couponsure == null) {
        break missingId;
      }

      id = R.id.coupontext;
      TextView coupontext = rootView.findViewById(id);
      if (coupontext == null) {
        break missingId;
      }

      id = R.id.desktop_taskbar;
      RelativeLayout desktopTaskbar = rootView.findViewById(id);
      if (desktopTaskbar == null) {
        break missingId;
      }

      id = R.id.editinfo;
      EditText editinfo = rootView.findViewById(id);
      if (editinfo == null) {
        break missingId;
      }

      id = R.id.finish;
      TextView finish = rootView.findViewById(id);
      if (finish == null) {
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

      id = R.id.shuoming;
      TextView shuoming = rootView.findViewById(id);
      if (shuoming == null) {
        break missingId;
      }

      // This is reached only when all twelve views were found, and the cast assumes a LinearLayout
      // root element, else ClassCastException.
      return new ActivityPromocodeBinding((LinearLayout) rootView, coupondesc, couponimg,
          couponlay, couponsure, coupontext, desktopTaskbar, editinfo, finish, headerLeft,
          headerText, leftImg, shuoming);
    }
    // id is the first failed lookup in the order above. For example, if coupondesc is present but
    // couponimg is not, the name ends in id/couponimg and no later ID is checked.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name to the fixed prefix, and the exception passes up to whoever
    // called bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
