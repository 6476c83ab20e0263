/*
 * Holds typed references to the views of the courseorderwaitpay_layout resource, with a
 * LinearLayout at the root. The inflate overloads create the tree and then call bind, and bind can
 * also be used on a tree that already exists. bind finds each required child in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. Otherwise it passes every view
 * to the private constructor, which stores them in final fields that stay fixed for the life of
 * the instance.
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

/**
 * Every field and getRoot refer into the single tree passed to bind, so a fresh inflation of the
 * layout needs a fresh binding.
 */
public final class CourseorderwaitpayLayoutBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind's cast to LinearLayout means a tree whose top view is
   * another type fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addr;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final RelativeLayout desktopTaskbar;

  @NonNull
  public final RelativeLayout discountlay;

  @NonNull
  public final TextView discountprice;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView img21;

  @NonNull
  public final ImageView img41;

  @NonNull
  public final ImageView img51;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final TextView infoCountdowntime;

  @NonNull
  public final TextView infoMoney;

  @NonNull
  public final TextView infoName;

  @NonNull
  public final TextView infoOriginalprice;

  @NonNull
  public final TextView infoTaocan;

  @NonNull
  public final TextView infoWait;

  @NonNull
  public final RelativeLayout layAddr;

  @NonNull
  public final ImageView leftImg;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView shuoming;

  @NonNull
  public final TextView trueprice;

  @NonNull
  public final TextView truepricedesc;

  @NonNull
  public final RelativeLayout youhuilay;

  @NonNull
  public final TextView youhuiprice;

  /**
   * Private, so the only way to get an instance is through bind, after all of its null checks have
   * passed.
   */
  private CourseorderwaitpayLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView addr,
      @NonNull ImageView btnCancel, @NonNull TextView btnSure,
      @NonNull RelativeLayout desktopTaskbar, @NonNull RelativeLayout discountlay,
      @NonNull TextView discountprice, @NonNull LinearLayout headerLeft,
      @NonNull TextView headerText, @NonNull ImageView img21, @NonNull ImageView img41,
      @NonNull ImageView img51, @NonNull ImageView imgPic, @NonNull TextView infoCountdowntime,
      @NonNull TextView infoMoney, @NonNull TextView infoName,
      @NonNull TextView infoOriginalprice, @NonNull TextView infoTaocan,
      @NonNull TextView infoWait, @NonNull RelativeLayout layAddr, @NonNull ImageView leftImg,
      @NonNull TextView name, @NonNull TextView phone, @NonNull TextView shuoming,
      @NonNull TextView trueprice, @NonNull TextView truepricedesc,
      @NonNull RelativeLayout youhuilay, @NonNull TextView youhuiprice) {
    this.rootView = rootView;
    this.addr = addr;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.desktopTaskbar = desktopTaskbar;
    this.discountlay = discountlay;
    this.discountprice = discountprice;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.img21 = img21;
    this.img41 = img41;
    this.img51 = img51;
    this.imgPic = imgPic;
    this.infoCountdowntime = infoCountdowntime;
    this.infoMoney = infoMoney;
    this.infoName = infoName;
    this.infoOriginalprice = infoOriginalprice;
    this.infoTaocan = infoTaocan;
    this.infoWait = infoWait;
    this.layAddr = layAddr;
    this.leftImg = leftImg;
    this.name = name;
    this.phone = phone;
    this.shuoming = shuoming;
    this.trueprice = trueprice;
    this.truepricedesc = truepricedesc;
    this.youhuilay = youhuilay;
    this.youhuiprice = youhuiprice;
  }

  /**
   * Returns the LinearLayout given to bind, the top view of the tree, which the caller attaches to
   * a window or container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root has no container layout parameters until the
   * caller adds it somewhere.
   */
  @NonNull
  public static CourseorderwaitpayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets LayoutInflater build correct layout parameters for the root.
   * attachToParent set to true requires that parent, since addView is called on it without a
   * check.
   */
  @NonNull
  public static CourseorderwaitpayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new root rather than the parent, which is the view bind has
    // to receive; the attach step is then done by hand with addView.
    View root = inflater.inflate(R.layout.courseorderwaitpay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks rootView itself and its descendants. Assigning each result to a typed
   * local means a view of the wrong class under an id throws ClassCastException there, not a
   * NullPointerException. With several ids absent, only the earliest in this order is reported:
   * for example, if btn_cancel and youhuiprice were both gone, the message would name btn_cancel.
   */
  @NonNull
  public static CourseorderwaitpayLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addr;
      TextView addr = rootView.findViewById(id);
      if (addr == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.desktop_taskbar;
      RelativeLayout desktopTaskbar = rootView.findViewById(id);
      if (desktopTaskbar == null) {
        break missingId;
      }

      id = R.id.discountlay;
      RelativeLayout discountlay = rootView.findViewById(id);
      if (discountlay == null) {
        break missingId;
      }

      id = R.id.discountprice;
      TextView discountprice = rootView.findViewById(id);
      if (discountprice == null) {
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

      id = R.id.img21;
      ImageView img21 = rootView.findViewById(id);
      if (img21 == null) {
        break missingId;
      }

      id = R.id.img41;
      ImageView img41 = rootView.findViewById(id);
      if (img41 == null) {
        break missingId;
      }

      id = R.id.img51;
      ImageView img51 = rootView.findViewById(id);
      if (img51 == null) {
        break missingId;
      }

      id = R.id.img_pic;
      ImageView imgPic = rootView.findViewById(id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.info_countdowntime;
      TextView infoCountdowntime = rootView.findViewById(id);
      if (infoCountdowntime == null) {
        break missingId;
      }

      id = R.id.info_money;
      TextView infoMoney = rootView.findViewById(id);
      if (infoMoney == null) {
        break missingId;
      }

      id = R.id.info_name;
      TextView infoName = rootView.findViewById(id);
      if (infoName == null) {
        break missingId;
      }

      id = R.id.info_originalprice;
      TextView infoOriginalprice = rootView.findViewById(id);
      if (infoOriginalprice == null) {
        break missingId;
      }

      id = R.id.info_taocan;
      TextView infoTaocan = rootView.findViewById(id);
      if (infoTaocan == null) {
        break missingId;
      }

      id = R.id.info_wait;
      TextView infoWait = rootView.findViewById(id);
      if (infoWait == null) {
        break missingId;
      }

      id = R.id.lay_addr;
      RelativeLayout layAddr = rootView.findViewById(id);
      if (layAddr == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView shuoming = rootView.findViewById(id);
      if (shuoming == null) {
        break missingId;
      }

      id = R.id.trueprice;
      TextView trueprice = rootView.findViewById(id);
      if (trueprice == null) {
        break missingId;
      }

      id = R.id.truepricedesc;
      TextView truepricedesc = rootView.findViewById(id);
      if (truepricedesc == null) {
        break missingId;
      }

      id = R.id.youhuilay;
      RelativeLayout youhuilay = rootView.findViewById(id);
      if (youhuilay == null) {
        break missingId;
      }

      id = R.id.youhuiprice;
      TextView youhuiprice = rootView.findViewById(id);
      if (youhuiprice == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded; the arguments line up with the constructor's
      // parameters in order.
      return new CourseorderwaitpayLayoutBinding((LinearLayout) rootView, addr, btnCancel, btnSure,
          desktopTaskbar, discountlay, discountprice, headerLeft, headerText, img21, img41, img51,
          imgPic, infoCountdowntime, infoMoney, infoName, infoOriginalprice, infoTaocan, infoWait,
          layAddr, leftImg, name, phone, shuoming, trueprice, truepricedesc, youhuilay, youhuiprice);
    }
    // id still holds the lookup that failed, and getResourceName turns that number into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning a partial binding, stops callers from ever seeing a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
