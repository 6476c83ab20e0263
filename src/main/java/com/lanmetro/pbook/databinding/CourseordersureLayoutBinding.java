/*
 * Holds typed references to the views of the courseordersure_layout resource, so callers reach
 * each required child through a final field instead of their own findViewById calls. Either
 * inflate overload builds the view tree with the given LayoutInflater, optionally adds it to a
 * parent, and then passes the tree to bind. bind can also be called directly on a tree inflated
 * elsewhere. It looks up every id in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names it. Only when all lookups succeed does it call the
 * private constructor, and the fields never change after that.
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
 * Each instance belongs to exactly one inflated tree: getRoot and every field point into that same
 * tree, so inflating the layout again needs a new binding.
 */
public final class CourseordersureLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the incoming view to LinearLayout, so a
   * tree whose top view has another type fails with a ClassCastException rather than with the
   * missing-view message.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addr;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView coupondesc;

  @NonNull
  public final TextView couponhit;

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

  @NonNull
  public final TextView discountdesc;

  /**
   * The one editable field in this binding, typed EditText, so EditText methods are available on
   * it without a cast.
   */
  @NonNull
  public final EditText editinfo;

  @NonNull
  public final LinearLayout headerLeft;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img21;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView img41;

  @NonNull
  public final ImageView img51;

  @NonNull
  public final ImageView imgPic;

  @NonNull
  public final TextView infoMoney;

  @NonNull
  public final TextView infoName;

  @NonNull
  public final TextView infoOriginalprice;

  @NonNull
  public final TextView infoTaocan;

  @NonNull
  public final RelativeLayout layAddr;

  @NonNull
  public final RelativeLayout layAddrNo;

  @NonNull
  public final ImageView leftImg;

  /**
   * Held as a plain View, so any view class under this id passes bind, and only View methods are
   * available without a cast.
   */
  @NonNull
  public final View line3;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView shuoming;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView trueprice;

  @NonNull
  public final TextView truepricedesc;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before passing them in constructor order.
   */
  private CourseordersureLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView addr,
      @NonNull TextView btnSure, @NonNull TextView coupondesc, @NonNull TextView couponhit,
      @NonNull ImageView couponimg, @NonNull RelativeLayout couponlay, @NonNull TextView couponsure,
      @NonNull TextView coupontext, @NonNull RelativeLayout desktopTaskbar,
      @NonNull TextView discountdesc, @NonNull EditText editinfo, @NonNull LinearLayout headerLeft,
      @NonNull TextView headerText, @NonNull ImageView img2, @NonNull ImageView img21,
      @NonNull ImageView img4, @NonNull ImageView img41, @NonNull ImageView img51,
      @NonNull ImageView imgPic, @NonNull TextView infoMoney, @NonNull TextView infoName,
      @NonNull TextView infoOriginalprice, @NonNull TextView infoTaocan,
      @NonNull RelativeLayout layAddr, @NonNull RelativeLayout layAddrNo,
      @NonNull ImageView leftImg, @NonNull View line3, @NonNull TextView name,
      @NonNull TextView phone, @NonNull TextView shuoming, @NonNull TextView text1,
      @NonNull TextView text3, @NonNull TextView trueprice, @NonNull TextView truepricedesc) {
    this.rootView = rootView;
    this.addr = addr;
    this.btnSure = btnSure;
    this.coupondesc = coupondesc;
    this.couponhit = couponhit;
    this.couponimg = couponimg;
    this.couponlay = couponlay;
    this.couponsure = couponsure;
    this.coupontext = coupontext;
    this.desktopTaskbar = desktopTaskbar;
    this.discountdesc = discountdesc;
    this.editinfo = editinfo;
    this.headerLeft = headerLeft;
    this.headerText = headerText;
    this.img2 = img2;
    this.img21 = img21;
    this.img4 = img4;
    this.img41 = img41;
    this.img51 = img51;
    this.imgPic = imgPic;
    this.infoMoney = infoMoney;
    this.infoName = infoName;
    this.infoOriginalprice = infoOriginalprice;
    this.infoTaocan = infoTaocan;
    this.layAddr = layAddr;
    this.layAddrNo = layAddrNo;
    this.leftImg = leftImg;
    this.line3 = line3;
    this.name = name;
    this.phone = phone;
    this.shuoming = shuoming;
    this.text1 = text1;
    this.text3 = text3;
    this.trueprice = trueprice;
    this.truepricedesc = truepricedesc;
  }

  /**
   * Fulfils ViewBinding by returning the top view given to bind, already typed as LinearLayout;
   * this is the view a caller places on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container and the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static CourseordersureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, the parent only supplies layout parameters for the new root. If attachToParent is
   * true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static CourseordersureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater.inflate return the inflated root itself; with true it
    // would return the parent, which bind would then search and cast instead.
    View root = inflater.inflate(R.layout.courseordersure_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all of its descendants. Each result goes into a typed
   * local, so a view of the wrong class under one of these ids throws ClassCastException at that
   * assignment. The lookup order decides what gets reported: if both btn_sure and text1 were
   * absent, only btn_sure would be named.
   */
  @NonNull
  public static CourseordersureLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.addr;
      TextView addr = rootView.findViewById(id);
      if (addr == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.coupondesc;
      TextView coupondesc = rootView.findViewById(id);
      if (coupondesc == null) {
        break missingId;
      }

      id = R.id.couponhit;
      TextView couponhit = rootView.findViewById(id);
      if (couponhit == null) {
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

      id = R.id.discountdesc;
      TextView discountdesc = rootView.findViewById(id);
      if (discountdesc == null) {
        break missingId;
      }

      id = R.id.editinfo;
      EditText editinfo = rootView.findViewById(id);
      if (editinfo == null) {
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

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img21;
      ImageView img21 = rootView.findViewById(id);
      if (img21 == null) {
        break missingId;
      }

      id = R.id.img4;
      ImageView img4 = rootView.findViewById(id);
      if (img4 == null) {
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

      id = R.id.lay_addr;
      RelativeLayout layAddr = rootView.findViewById(id);
      if (layAddr == null) {
        break missingId;
      }

      id = R.id.lay_addr_no;
      RelativeLayout layAddrNo = rootView.findViewById(id);
      if (layAddrNo == null) {
        break missingId;
      }

      id = R.id.left_img;
      ImageView leftImg = rootView.findViewById(id);
      if (leftImg == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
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

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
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

      // Reached only when every lookup returned a view; the arguments follow the constructor's
      // parameter order.
      return new CourseordersureLayoutBinding((LinearLayout) rootView, addr, btnSure, coupondesc,
          couponhit, couponimg, couponlay, couponsure, coupontext, desktopTaskbar, discountdesc,
          editinfo, headerLeft, headerText, img2, img21, img4, img41, img51, imgPic, infoMoney,
          infoName, infoOriginalprice, infoTaocan, layAddr, layAddrNo, leftImg, line3, name, phone,
          shuoming, text1, text3, trueprice, truepricedesc);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into the full package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, makes a layout that lacks any listed view fail at
    // binding time instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
